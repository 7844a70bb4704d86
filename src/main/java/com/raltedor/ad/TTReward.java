/*
 * Loads, shows and tracks one rewarded video at a time through the openadsdk SDK, reporting each
 * stage through the RewardAdapter callbacks. init() must run first: it builds the shared
 * interaction and download listeners and then starts the first load(). A successful load stores
 * the ad and attaches those listeners; show() hands the stored ad to the SDK on the UI thread and
 * clears it. Showing an ad starts the next load() at once, so a fresh ad is fetched while the
 * current one plays, and failed loads retry through delayLoad().
 */
package com.raltedor.ad;

import android.app.Activity;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.raltedor.ad.impl.RewardAdapter;
import com.raltedor.util.LogUtils;

public class TTReward extends RewardAdapter {

    private static TTReward _instance;

    /**
     * Singleton: the Activity from the first call is kept, and the argument of every later call is
     * ignored.
     */
    public static TTReward instance(Activity activity) {
        if (_instance == null) {
            _instance = new TTReward(activity);
        }
        return _instance;
    }

    private TTReward(Activity activity) {
        super(activity);
    }


    /**
     * The loaded ad waiting to be shown; null before the first load succeeds, after show() hands
     * it off, and when no video id is configured. hasReward() reads it.
     */
    private TTRewardVideoAd mTTRewardVideoAd;

    /**
     * The onRewardVerify result of the ad on screen; onAdClose reports it.
     */
    private boolean mRewardVerify;

    /**
     * 激励视频回调
     */
    public static TTRewardVideoAd.RewardAdInteractionListener mRewardAdInteractionListener;

    @Override
    public void init() {

        // These callbacks drive the RewardAdapter state: show reports SHOWING, a video error
        // reports SHOW_FAIL, a skip reports CLOSE_BREAK, and close reports CLOSE_END or
        // CLOSE_BREAK depending on mRewardVerify.
        mRewardAdInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {

            @Override
            public void onAdShow() {
                LogUtils.d("激励视频展示成功");
                // Cleared at each show, so a verify result left from the previous ad cannot mark
                // this one complete.
                mRewardVerify = false;
                onShow(true,"");
                // show() has already removed this ad from mTTRewardVideoAd, so the next ad starts
                // loading while this one plays.
                load();
            }

            @Override
            public void onAdVideoBarClick() {
                LogUtils.d("激励视频被点击");
            }

            @Override
            public void onAdClose() {
                LogUtils.d("激励视频播放完毕点击关闭");
                // The close is complete only when onRewardVerify confirmed the reward, so a skip
                // stays incomplete.
                _instance.onClose(mRewardVerify);
            }

            @Override
            public void onVideoComplete() {
                LogUtils.d("激励视频播放完成");
            }

            @Override
            public void onVideoError() {
                LogUtils.d("激励视频展示错误");
                _instance.onShow(false,"激励视频展示错误");
                // Starts the next load so a replacement is fetched after the failed playback.
                load();
            }

            /**
             * 穿山甲激励校验的回调
             * @param rewardVerify
             * @param rewardAmount
             * @param rewardName
             */
            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                LogUtils.d("激励视频校验  rewardVerify :" + rewardVerify + " rewardAmount:" + rewardAmount
                        + "rewardName:" + rewardName);
                mRewardVerify = rewardVerify;
            }

            @Override
            public void onSkippedVideo() {
                LogUtils.d("激励视频播放被跳过");
                // A skip reports an incomplete close and starts the next load.
                _instance.onClose(false);
                load();
            }
        };


        // Only onInstalled and onDownloadFinished log anything; the other download stages are
        // ignored.
        mTTAppDownloadListener = new TTAppDownloadListener() {
            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onInstalled(String fileName, String appName) {
                LogUtils.d("激励视频广告安装成功");
                LogUtils.d("文件名: " + fileName);
                LogUtils.d("应用名: " + appName);
                LogUtils.d("*****************************************************************");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                LogUtils.d("激励视频广告下载失败");
                LogUtils.d("文件名: " + fileName);
                LogUtils.d("应用名: " + appName);
                LogUtils.d("文件大小（bytes）: " + totalBytes);
                LogUtils.d("*****************************************************************");
            }
        };
        // Runs after both listeners exist, so onRewardVideoAdLoad never attaches a null listener
        // to the first ad.
        load();
    }

    /**
     * 穿山甲下载回调
     */
    private TTAppDownloadListener mTTAppDownloadListener;

    @Override
    public void load() {
        // With no configured video id nothing is requested and the base load() is not called, so
        // adStatus and the bridge are not told LOADING.
        String vId = TTAdId.VIDEO_ID;
        if (TextUtils.isEmpty(vId)) {
            mTTRewardVideoAd = null;
            return;
        }
        super.load();

        // The screen size in pixels, e.g. 1080x2340, becomes the accepted image size of the
        // request.
        DisplayMetrics dm = mActivity.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        LogUtils.d("屏幕分辨率：" + screenWidth + "x" + screenHeight);
        //默认配置
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(vId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(500, 500)
                .setImageAcceptedSize(screenWidth, screenHeight)
                .setRewardName("金币")
                .setRewardAmount(3)
                .setUserID("")
                // 竖屏
                .setOrientation(1)
                .build();

        // The request goes through the native loader held by TTAd.instance(), not one created in
        // this class.
        TTAd.instance().mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int errcode, String errmsg) {
                LogUtils.d("激励视频加载失败  errcode:" + errcode
                        + "   errmsg:" + errmsg);
                // onError raises errorLoadTimes before delayLoad() checks it, so retries stop
                // after five failures in a row. onLoad() resets the count.
                _instance.onError(errcode, errmsg);
                delayLoad();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                LogUtils.d("激励视频加载成功");
                // onLoad() zeroes the failure count and reports LOADED before the ad is stored and
                // given the interaction listener.
                _instance.onLoad();
                mTTRewardVideoAd = ad;
                mTTRewardVideoAd.setRewardAdInteractionListener(mRewardAdInteractionListener);
                // 下载类广告
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(mTTAppDownloadListener);
                }
            }

            @Override
            public void onRewardVideoCached() {
                LogUtils.d("视频文件缓存成功");

            }
        });
    }

    @Override
    public void show() {
        if (mTTRewardVideoAd != null) {
            // The ad is shown on the UI thread. The field is cleared there, so each loaded ad
            // object is handed to the SDK only once, and a second queued show finds it gone.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mTTRewardVideoAd == null) {
                        return;
                    }
                    //展示广告
                    mTTRewardVideoAd.showRewardVideoAd(mActivity);
                    mTTRewardVideoAd = null;
                }
            });
        }
    }

    @Override
    public boolean hasReward() {
        // Overrides the base check on adStatus: only an ad object not yet handed to the SDK
        // counts, so this turns false as soon as show() runs on the UI thread.
        return (mTTRewardVideoAd != null);
    }
}
