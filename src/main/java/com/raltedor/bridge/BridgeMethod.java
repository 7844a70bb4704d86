package com.raltedor.bridge;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

/**
 * Hands ad events to the game's script as calls with the AdStatus index and a message.
 */
public class BridgeMethod {

    public static void bannerCallback(int status, String msg) {
        callScript("bannerCallback", status, msg);
    }

    public static void rewardCallback(int status, String msg) {
        callScript("rewardCallback", status, msg);
    }

    private static void callScript(String function, int status, String msg) {
        Cocos2dxJavascriptJavaBridge.evalString("window." + function + "(" + status + "," + JSONObject.quote(msg) + ")");
    }
}
