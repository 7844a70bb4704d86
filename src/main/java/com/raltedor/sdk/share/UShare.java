/*
 * Lazily created singleton for sharing. init stores the game activity and logs its class name.
 * onResult receives activity results and only logs the request and result codes it gets.
 */
package com.raltedor.sdk.share;

import android.app.Activity;
import android.content.Intent;

import com.raltedor.util.LogUtils;

/**
 * 分享：keeps the game activity and takes the activity results meant for sharing.
 */
public class UShare {

    private static UShare _instance;

    public static UShare instance() {
        if (_instance == null) {
            _instance = new UShare();
        }
        return _instance;
    }

    private Activity mActivity;

    /**
     * The activity is kept until a later init replaces it.
     */
    public void init(Activity activity) {
        mActivity = activity;
        LogUtils.d("UShare init " + activity.getClass().getSimpleName());
    }

    public void onResult(int requestCode, int resultCode, Intent data) {
        LogUtils.d("UShare onResult requestCode:" + requestCode + " resultCode:" + resultCode);
    }
}
