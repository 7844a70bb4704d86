/*
 * Writes debug lines to the Android log under the fixed RalteDor tag.
 */
package com.raltedor.util;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "RalteDor";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
