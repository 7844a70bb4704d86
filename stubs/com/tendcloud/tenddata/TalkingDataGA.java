// Stand-in for the TalkingData game statistics SDK, which can't be had here: it records every call
// it gets to the log.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class TalkingDataGA {
    static final String TAG = "TalkingDataGA";

    public static void init(Context context, String appId, String channel) {
        Log.d(TAG, "init appId:" + appId + " channel:" + channel);
    }

    public static void onEvent(String eventId, Map<String, Object> params) {
        Log.d(TAG, "onEvent " + eventId + " " + params);
    }
}
