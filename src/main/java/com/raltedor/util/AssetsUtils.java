/*
 * Reads a whole file from the app's assets into a String.
 */
package com.raltedor.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetsUtils {

    /**
     * The whole asset as UTF-8 text, or "" when it can't be read.
     */
    public static String getJson(Context context, String fileName) {
        // try-with-resources closes the stream on success and on failure alike.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies 4096-byte chunks until read returns -1, so an asset of any size is read
            // whole.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // Decoding once at the end keeps multi-byte UTF-8 characters intact even when they
            // span two chunks.
            return out.toString("UTF-8");
        } catch (IOException e) {
            LogUtils.d("asset " + fileName + " unreadable: " + e);
            return "";
        }
    }
}
