/*
 * Stand-in for the maker's view SDK: a title bar with a back slot, a title and a menu slot. The
 * layout names each slot's word with titleText, backText and menuText.
 */
package com.brabevel.yyviewsdklibrary.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabevel.yyviewsdklibrary.R;

/**
 * Builds three TextViews in one row when constructed, each with text from the layout attributes:
 * back and menu wrap their text, and the title fills the remaining width through weight 1.
 * setOnItemClickListener gives one listener all three slots.
 */
public class TitleBarView extends LinearLayout {

    public interface onItemClickListener {
        void onBackClick(View view);

        void onTitleClick(View view);

        void onMenuClick(View view);
    }

    private final TextView back;
    private final TextView title;
    private final TextView menu;

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TitleBarView);
        back = slot(array.getString(R.styleable.TitleBarView_backText), 0);
        title = slot(array.getString(R.styleable.TitleBarView_titleText), 1);
        menu = slot(array.getString(R.styleable.TitleBarView_menuText), 0);
        array.recycle();
    }

    private TextView slot(String text, float weight) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(24, 24, 24, 24);
        addView(view, new LayoutParams(weight == 0 ? LayoutParams.WRAP_CONTENT : 0, LayoutParams.MATCH_PARENT, weight));
        return view;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setMenu(String text) {
        menu.setText(text);
    }

    public void setImgMenu(int drawableId) {
        menu.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
    }

    public void setOnItemClickListener(final onItemClickListener listener) {
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onBackClick(view);
            }
        });
        title.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onTitleClick(view);
            }
        });
        menu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onMenuClick(view);
            }
        });
    }
}
