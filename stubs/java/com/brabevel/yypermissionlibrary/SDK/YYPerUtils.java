/*
 * Stand-in for the maker's permission SDK (not served by any registry): answers from the
 * permission state that the host (Android, or Robolectric) holds for the app.
 */
package com.brabevel.yypermissionlibrary.SDK;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

public class YYPerUtils {

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Storage permission: result(true, ...) when it is granted, else result(false, why).
     */
    public static void sd(OnPerListener listener) {
        if (appContext.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            listener.result(true, "granted");
        } else {
            listener.result(false, "storage permission refused");
        }
    }
}
