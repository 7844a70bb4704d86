// Stand-in for the install attribution SDK (com.bytedance.applog), which can't be had here: it
// records every call it gets to the log.
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

public class AppLog {
    private static final String TAG = "AppLog";

    public static void setEnableLog(boolean enable) {
        Log.d(TAG, "setEnableLog " + enable);
    }

    public static void init(Context context, InitConfig config) {
        Log.d(TAG, "init appId:" + config.aid + " channel:" + config.channel
                + " uriConfig:" + config.uriConfig + " enablePlay:" + config.enablePlay);
    }
}
