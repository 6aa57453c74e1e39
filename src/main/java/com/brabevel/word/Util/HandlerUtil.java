/*
 * Runs a callback once on the main thread after a delay, whatever thread start is called from;
 * isOK is always true.
 */
package com.brabevel.word.Util;

import android.os.Handler;
import android.os.Looper;

public class HandlerUtil {

    public interface OnTimeResult {
        void result(boolean isOK);
    }

    /**
     * Calls result(true) on the main thread after ms milliseconds.
     */
    public static void start(long ms, final OnTimeResult onTimeResult) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Nothing cancels the post once it is made.
                onTimeResult.result(true);
            }
        }, ms);
    }
}
