/*
 * Exposes the app-facing ad API as static methods that pass every argument unchanged to AdControl
 * and return its result, keeping no state of their own. Callers must run init with a Context
 * first, because the other methods act on the SDK list that init builds. Before that, show calls
 * do nothing, getVideoStatus returns the ERROR index and showSplash calls onClose immediately.
 */
package com.raltedor.sdk.ad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.raltedor.ad.ISplashListener;

public class AdManager {

    public static void init(Context context) {
        AdControl.init(context);
    }

    /**
     * Returns an AdStatus index rather than the enum, so callers compare it against
     * AdStatus.index() values.
     */
    public static int getVideoStatus() {
        return AdControl.getVideoStatus();
    }

    public static void showReward() {
        AdControl.showReward();
    }


    public static void showInterstitial(){
        AdControl.showInterstitial();
    }

    public static void showBanner(int index) {
        AdControl.showBanner(index);
    }

    public static void destroyBanner() {
        AdControl.destroyBanner();
    }

    public static void hideBanner() {
        AdControl.hideBanner();
    }

    public static void showSplash( ISplashListener splashListener, ViewGroup container, View skip) {
        AdControl.showSplash(splashListener, container, skip);
    }

    public static void onApplication(Application application) {
        AdControl.onApplication(application);
    }

    public static void onCreate(Bundle savedInstanceState, Activity activity, Handler handler, ViewGroup container) {
        AdControl.onCreate(savedInstanceState, activity, handler, container);
    }

    public static void onResume(){
        AdControl.onResume();
    }

    public static void onPause(){
        AdControl.onPause();
    }

    public static void initSplashAd(Activity activity){
        AdControl.initSplashAd(activity);
    }
}
