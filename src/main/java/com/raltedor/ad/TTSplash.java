/*
 * Loads one splash ad through the SDK and hands its view to an ISplashListener, whether the load
 * finishes before or after show() is called. isWait starts true: a show() that arrives first parks
 * its listener, and the load result later either runs executeSplash or closes that listener on
 * error or timeout. Once isWait is false, show() acts at once, displaying a cached ad or closing
 * immediately when none is held. Failed loads are counted and retried through delayLoad(), and a
 * skipped or timed-out splash clears the ad and loads the next one.
 */
package com.raltedor.ad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.raltedor.ad.impl.SplashAdapter;
import com.raltedor.util.DeviceUtils;
import com.raltedor.util.LogUtils;

public class TTSplash extends SplashAdapter {

    /**
     * Public and static, so other code can reach the instance directly without going through
     * instance().
     */
    public static TTSplash _instance;

    /**
     * Singleton: the Context from the first call is kept, and later arguments are ignored.
     */
    public static TTSplash instance(Context context) {
        if (_instance == null) {
            _instance = new TTSplash(context);
        }
        return _instance;
    }

    protected TTSplash(Context context) {
        super(context);
    }

    private TTAdNative mTTAdNative;

    private TTSplashAd mTTSplashAd;

    @Override
    public void init() {
        super.init();
        // init() must run before load() or show(), since load() uses this native loader and the
        // listener built below.
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(mContext);

        mSplashAdListener = new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int errorCode, String errormsg) {
                LogUtils.d("TT Splash 加载失败  errorCode:" + errorCode + "  errormsg:" + errormsg);
                // Only a parked show() is closed; if nothing is parked, isWait stays true, so a
                // later show() still waits for the retry.
                if (isWait) {
                    if (iSplashListener != null) {
                        iSplashListener.onClose();
                        iSplashListener = null;
                        isWait = false;
                    }
                }
                // Failures are counted here because SplashAdapter has no onError. delayLoad()
                // stops retrying after five.
                errorLoadTimes++;
                delayLoad();
            }

            @Override
            public void onTimeout() {
                LogUtils.d("TT Splash 加载超时");
                if (isWait) {
                    if (iSplashListener != null) {
                        iSplashListener.onClose();
                        iSplashListener = null;
                        isWait = false;
                    }
                }
                errorLoadTimes++;
                delayLoad();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                LogUtils.d("TT Splash 加载完成");
                // A missing ad or one without a view is treated as a load error, so it is counted
                // and retried instead of stored.
                if (ad == null) {
                    onError(-1, "splash ad is null");
                    return;
                }
                if (ad.getSplashView() == null) {
                    onError(-1, "splash ad has no view");
                    return;
                }
                mTTSplashAd = ad;
                if (isWait) {
                    if (iSplashListener != null) {
                        executeSplash(iSplashListener);
                    }
                }
                // Cleared even when no show() is parked, so a later show() uses the stored ad at
                // once.
                isWait = false;
            }
        };

        load();
    }

    @Override
    public void load() {
        super.load();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(TTAdId.SPLASH_ID)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(DeviceUtils.deviceWidth(mContext), DeviceUtils.deviceHeight(mContext))
                .build();
        // 5000 is passed as the SDK load timeout in milliseconds; when it expires, onTimeout runs.
        mTTAdNative.loadSplashAd(adSlot, mSplashAdListener, 5000);
    }

    private ISplashListener iSplashListener;

    /**
     * 是否等待广告加载完毕
     */
    private boolean isWait = true;

    /**
     * 开屏广告回调
     */
    private TTAdNative.SplashAdListener mSplashAdListener;

    @Override
    public void show(final ISplashListener iSplashListener, ViewGroup container, View skipView) {
        super.show(iSplashListener, container, skipView);
        // The caller's skip view is hidden on every call.
        skipView.setVisibility(View.GONE);
        // Once five failures have stopped the retries, no load is left to wait for.
        if (isWait && errorLoadTimes < MAX_ERROR_TIMES) {
            this.iSplashListener = iSplashListener;
            return;
        }
        executeSplash(iSplashListener);
    }

    private void executeSplash(final ISplashListener iSplashListener) {
        // Clearing isWait here makes every later show() bypass the waiting branch.
        isWait = false;
        if (mTTSplashAd != null) {
            // The listener receives the ad's view; the container passed to show() is not used
            // here, so placing the view is up to the listener.
            iSplashListener.onLoad(mTTSplashAd.getSplashView());
            //设置SplashView的交互监听器
            mTTSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {
                    LogUtils.d("TT Splash 被点击");
                }

                @Override
                public void onAdShow(View view, int type) {
                    LogUtils.d("TT Splash 已展示");
                }

                @Override
                public void onAdSkip() {
                    LogUtils.d("TT Splash 跳过");
                    // Skip and time-over end the same way: drop the used ad and the parked
                    // listener, close, and start loading the next splash.
                    mTTSplashAd = null;
                    TTSplash.this.iSplashListener = null;
                    iSplashListener.onClose();
                    load();
                }

                @Override
                public void onAdTimeOver() {
                    LogUtils.d("TT Splash 倒计时结束");
                    mTTSplashAd = null;
                    TTSplash.this.iSplashListener = null;
                    iSplashListener.onClose();
                    load();
                }
            });
        } else {
            // With no ad loaded, the caller is closed at once instead of waiting.
            iSplashListener.onClose();
        }
    }

}
