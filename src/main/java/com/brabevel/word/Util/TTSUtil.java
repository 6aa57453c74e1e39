/*
 * Creates the engine lazily with the application context on the first speak. Until onInit reports
 * success, each request overwrites waiting, so only the latest text and rate are spoken once the
 * engine is ready.
 */
package com.brabevel.word.Util;

import android.content.Context;
import android.speech.tts.TextToSpeech;

/**
 * One TextToSpeech for the whole app; a text asked for before the engine is ready is spoken once it is.
 */
public class TTSUtil {

    private static TextToSpeech tts;
    private static boolean ready;
    private static String waiting;
    private static float waitingRate;

    public static void startSlow(Context context, String text) {
        speak(context, text, 0.5f);
    }

    public static void startNormal(Context context, String text) {
        speak(context, text, 1.0f);
    }

    /**
     * Clearing waiting keeps a request made before the engine was ready from being spoken later.
     */
    public static void stop() {
        waiting = null;
        if (tts != null) {
            tts.stop();
        }
    }

    private static void speak(Context context, String text, float rate) {
        if (tts == null) {
            tts = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    ready = status == TextToSpeech.SUCCESS;
                    if (ready && waiting != null) {
                        // tts exists by now, so the null context is never used.
                        speak(null, waiting, waitingRate);
                    }
                }
            });
        }
        // If initialisation failed, ready stays false and every request is only stored, never
        // spoken.
        if (!ready) {
            waiting = text;
            waitingRate = rate;
            return;
        }
        waiting = null;
        tts.setSpeechRate(rate);
        // QUEUE_FLUSH drops anything still being spoken.
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
    }
}
