// Stand-in for the ad network SDK (com.bytedance.sdk.openadsdk), which can't be had here: only the
// members this app calls. Its ads are plain coloured views, answered on the main looper.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public class TTAdSdk {
    static final String TAG = "TTAdSdk";

    private static TTAdManager sAdManager;

    public static TTAdManager init(Context context, TTAdConfig config) {
        Log.d(TAG, "init appId:" + config.appId + " appName:" + config.appName);
        sAdManager = new TTAdManager();
        return sAdManager;
    }

    public static TTAdManager getAdManager() {
        return sAdManager;
    }
}
