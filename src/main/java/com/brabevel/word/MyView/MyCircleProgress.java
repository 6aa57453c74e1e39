/*
 * Draws a grey full ring, then a blue arc for current starting at the top and going clockwise,
 * then the value with a percent sign in the middle. SetCurrent stores the value and asks for a
 * redraw.
 */
package com.brabevel.word.MyView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring whose arc shows a percentage, with the number in its middle.
 */
public class MyCircleProgress extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int current;

    public MyCircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void SetCurrent(int percent) {
        current = percent;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Sizes scale with the width: at 200 px wide the stroke is 20 px and the oval spans 20 to
        // 180, so the ring stays inside the bounds.
        float stroke = getWidth() / 10f;
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.rgb(33, 150, 243));
        // The sweep is 3.6 degrees per percent, so 33 gives 118.8 degrees.
        canvas.drawArc(oval, -90, 360 * current / 100f, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(getHeight() / 4f);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.DKGRAY);
        // Lowering the baseline by a third of the text size roughly centres the digits vertically.
        canvas.drawText(current + "%", getWidth() / 2f, getHeight() / 2f + paint.getTextSize() / 3, paint);
    }
}
