/*
 * Stand-in for the ad service, which is not rebuilt: it shows no ad and reports the ad as
 * finished on the main thread, so the caller goes on.
 */
package com.brabevel.word.AD;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ADSDK {

    /**
     * While true the screens skip ads.
     */
    public static boolean isCheck;

    public interface OnADFinishListener {
        void result(boolean isFinish);
    }

    private static final ADSDK instance = new ADSDK();

    public static ADSDK getInstance() {
        return instance;
    }

    public void showAD(Context context, boolean flag, final OnADFinishListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.result(true);
            }
        });
    }
}
