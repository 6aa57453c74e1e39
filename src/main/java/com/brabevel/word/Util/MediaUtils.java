/*
 * Keeps one static MediaPlayer. startOne first stops and releases any current sound, then creates
 * and starts the new one from a raw resource.
 */
package com.brabevel.word.Util;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays one sound at a time.
 */
public class MediaUtils {

    private static MediaPlayer player;

    public static void startOne(Context context, int rawId) {
        stop();
        player = MediaPlayer.create(context, rawId);
        player.start();
    }

    public static void stop() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }
}
