/*
 * Adapts the com.bytedance.sdk.openadsdk SDK to IAdSdk as a lazily created singleton.
 * onApplication must run first: it loads this platform's ids from the ad.json asset into TTAdId,
 * then initialises the SDK and keeps its manager. onCreate needs that manager to request
 * permissions and build the TTAdNative that the banner and interstitial singletons load through,
 * and it initialises those adapters with the Activity and Handler. The getters and onResume
 * delegate to the TT* singletons.
 */
package com.raltedor.ad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.raltedor.ad.impl.BannerAdapter;
import com.raltedor.ad.impl.InterstitialAdapter;
import com.raltedor.ad.impl.RewardAdapter;
import com.raltedor.ad.impl.SplashAdapter;
import com.raltedor.util.AppUtils;
import com.raltedor.util.AssetsUtils;
import com.raltedor.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告平台-穿山甲SDK实现
 */
public class TTAd implements IAdSdk {
    /**
     * Single shared instance, created on the first instance() call and never replaced.
     */
    private static TTAd _instance = null;

    private TTAd() {
    }

    public static TTAd instance() {
        if (_instance == null) {
            _instance = new TTAd();
        }

        return _instance;
    }

    /**
     * Created in onCreate; TTBanner and TTInterstitial read it through instance() to issue
     * requests, so a load attempted before onCreate dereferences null.
     */
    public TTAdNative mTTAdNative = null;

    public Activity mActivity = null;  //Activity引用
    public Handler mHandler = null;  //Handler引用
    private TTAdManager mTTAdManager = null;
    /**
     * Key of the ad.json section to read; it must be set before onApplication.
     */
    private String adType;
    private boolean splashInitialized = false;

    @Override
    public BannerAdapter getBannerAd() {
        // Each adapter is a singleton, so the Activity and Handler passed here take effect only on
        // the first call for that adapter.
        return TTBanner.instance(mActivity, mHandler);
    }

    @Override
    public RewardAdapter getRewardAd() {
        return TTReward.instance(mActivity);
    }

    @Override
    public InterstitialAdapter getInterstitialAd() {
        return TTInterstitial.instance(mActivity);
    }

    @Override
    public SplashAdapter getSplashAd() {
        return TTSplash.instance(mActivity);
    }

    /**
     *
     * @param adType gdt:广点通 dashi：大仕联盟 tt:穿山甲
     */
    @Override
    public void setAdType(String adType) {
        this.adType = adType;
    }

    /**
     * Looks up the object named by adType in the ad.json asset and copies its six id strings into
     * the static TTAdId fields. If the key or any id is missing, a JSONException is thrown, the
     * trace is printed, and the ids not yet copied keep their previous values.
     */
    private void initAdId(Context application) {
        String adjson = AssetsUtils.getJson(application.getApplicationContext(), "ad.json");
        try {
            JSONObject ad = new JSONObject(adjson);
            ad = ad.getJSONObject(this.adType);
            TTAdId.APP_ID = ad.getString("app_id");
            TTAdId.BANNER_ID = ad.getString("banner_id");
            TTAdId.VIDEO_ID = ad.getString("video_id");
            TTAdId.INTERSTITIAL_ID = ad.getString("interstitial_id");
            TTAdId.NATIVE_ID = ad.getString("native_id");
            TTAdId.SPLASH_ID = ad.getString("splash_id");
            LogUtils.d("TT_APP_ID : " + TTAdId.APP_ID);
            LogUtils.d("TT_BANNER_ID : " + TTAdId.BANNER_ID);
            LogUtils.d("TT_VIDEO_ID : " + TTAdId.VIDEO_ID);
            LogUtils.d("TT_INTERSTITIAL_ID : " + TTAdId.INTERSTITIAL_ID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initSplashAd(Activity activity) {
    }

    /////////SDK 生命周期/////////
    @Override
    public void onCreate(Bundle savedInstanceState, Activity activity, Handler handler, ViewGroup bannerContainer) {
        // Stored first because the adapter singletons created below capture these references.
        mActivity = activity;
        mHandler = handler;

        // mTTAdManager stays null until onApplication has run, so this call requires that order.
        mTTAdManager.requestPermissionIfNecessary(mActivity);

        //初始化TTAdNative
        mTTAdNative = mTTAdManager.createAdNative(mActivity);

        TTBanner.instance(mActivity, mHandler).init();
        TTReward.instance(mActivity).init();
        TTInterstitial.instance(mActivity).init();
    }

    @Override
    public void onResume() {
        //激励视频展示中回到前台时按未获得奖励关闭
        if (TTReward.instance(mActivity).adStatus == AdStatus.SHOWING) {
            TTReward.instance(mActivity).onClose(false);
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onApplication(Application application) {
        // Ids are loaded first because the SDK configuration below reads TTAdId.APP_ID.
        initAdId(application);
        String appName = AppUtils.getAppName(application);
        // The returned manager is kept for onCreate, which cannot work without it.
        mTTAdManager = TTAdSdk.init(application, new TTAdConfig.Builder()
                .appId(TTAdId.APP_ID)
                .useTextureView(false) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .appName(appName)
                .titleBarTheme(1)
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                .debug(true) //测试阶段打开，可以通过日志排查问题，上线时去除该调用
                .directDownloadNetworkType(4, 5) //允许直接下载的网络状态集合
                .supportMultiProcess(true)//是否支持多进程
                .build());

        //init TTSplash
        TTSplash.instance(application).init();
    }

}
