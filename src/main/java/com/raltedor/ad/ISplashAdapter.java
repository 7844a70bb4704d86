package com.raltedor.ad;

import android.view.View;
import android.view.ViewGroup;

/**
 * Splash adapter operations; show takes the listener together with the banner container and launch
 * view it works with.
 */
public interface ISplashAdapter {
    public void init();
    public void load();
    void delayLoad();
    void show(ISplashListener splashListener, ViewGroup bannerContainer, View launchContainer);
}
