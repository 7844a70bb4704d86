package com.raltedor;

import com.raltedor.ad.AdStatus;

import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * What the app and the stand-ins logged in this test.
 */
public class Logs {

    public static List<String> of(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * The statuses the game got through the bridge's script calls to callback, in order.
     */
    public static List<AdStatus> bridged(String callback) {
        List<AdStatus> statuses = new ArrayList<>();
        String call = "window." + callback + "(";
        for (String script : of("Cocos2dxJSBridge")) {
            if (script.startsWith(call)) {
                statuses.add(AdStatus.values()[Integer.parseInt(script.substring(call.length(), script.indexOf(',')))]);
            }
        }
        return statuses;
    }
}
