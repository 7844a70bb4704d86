/*
 * Defines one ad platform's wrapper: setAdType chooses its configuration, onApplication, onCreate,
 * onResume and onPause relay Application and Activity lifecycle events, and the getters hand out
 * banner, reward, interstitial and splash adapters. TTAd needs setAdType, then onApplication, then
 * onCreate before its getters and loads work.
 */
package com.raltedor.ad;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;

import com.raltedor.ad.impl.BannerAdapter;
import com.raltedor.ad.impl.InterstitialAdapter;
import com.raltedor.ad.impl.RewardAdapter;
import com.raltedor.ad.impl.SplashAdapter;

public interface IAdSdk {

    void setAdType(String adType);

    void initSplashAd(Activity activity);

    /////////SDK生命周期/////////
    void onCreate(Bundle savedInstanceState,
                  Activity activity,
                  Handler handler,
                  ViewGroup bannerContainer);

    /**
     * 处理Activity的onResume事件
     * 在Activity的onResume()方法中，调用该方法
     */
    void onResume();

    /**
     * 处理Activity的onPause事件
     * 在Activity的onPause()方法中，调用该方法
     */
    void onPause();

    void onApplication(Application application);

    BannerAdapter getBannerAd();

    RewardAdapter getRewardAd();

    InterstitialAdapter getInterstitialAd();

    SplashAdapter getSplashAd();
}
