// Stand-in for the game engine's Java-to-script entry (cocos2d-x), which can't be had here: it
// writes the script it gets to the log instead of running it.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static void evalString(String script) {
        Log.d("Cocos2dxJSBridge", script);
    }
}
