/*
 * Static lookups about the installed app through its Context: the display label, the package name,
 * whether the build is debuggable, and application meta-data values from the manifest read as
 * text.
 */
package com.raltedor.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class AppUtils {

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * The manifest's application meta-data value as text, or "" when it is not there.
     */
    public static String getMetaDataValue(Context context, String name) {
        try {
            // GET_META_DATA is required; without it the metaData bundle is not filled in.
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // Bundle.get returns any stored type, so numbers and booleans come back through
            // toString, e.g. an integer 5 becomes "5".
            Object value = metaData == null ? null : metaData.get(name);
            return value == null ? "" : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static boolean isInDebug(Context context) {
        // FLAG_DEBUGGABLE reflects android:debuggable of the built app, not whether a debugger is
        // attached.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
