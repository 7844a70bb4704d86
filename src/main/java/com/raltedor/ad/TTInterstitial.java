/*
 * Requests, renders and shows an express interstitial through the shared TTAdNative on each show
 * call, keeping no ad ready in advance. init must run first: it builds the interaction listener
 * every loaded ad is given, plus a download listener that only logs. The first loaded ad is
 * rendered and, on render success, shown at once on the Activity from the first instance() call;
 * dismissal clears the static ad and calls onClose. Load errors, empty results and render failures
 * raise no InterstitialAdapter callback.
 */
package com.raltedor.ad;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.raltedor.ad.impl.InterstitialAdapter;
import com.raltedor.util.LogUtils;

import java.util.List;

public class TTInterstitial extends InterstitialAdapter {
    /**
     * Single instance; the Activity given to the first instance() call is the one ads are shown
     * on.
     */
    private static TTInterstitial _instance = null;
    public static TTInterstitial instance(Activity a) {
        if (_instance == null) {
            _instance = new TTInterstitial(a);
        }

        return _instance;
    }

    /**
     * Holds the ad from load until render failure or dismissal; a new load overwrites it without
     * destroying the previous one.
     */
    public static TTNativeExpressAd mTTInteractionAd = null;
    public static TTNativeExpressAd.AdInteractionListener mAdInteractionListener = null;

    public static TTAppDownloadListener mTTAppDownloadListener;

    private TTInterstitial(Activity a) {
        super(a);
    }

    @Override
    public void init() {
        super.init();

        mAdInteractionListener = new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                LogUtils.d("插屏广告被点击...");
            }

            @Override
            public void onAdShow(View view, int type) {
                LogUtils.d("插屏广告展示成功...");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                LogUtils.d("插屏广告渲染失败...");

                // Only the reference is cleared; the ad is not destroyed and no callback is
                // raised.
                mTTInteractionAd = null;
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                LogUtils.d("插屏广告渲染成功...");
                // Showing from the render callback makes the interstitial appear as soon as it is
                // ready, with no separate show step.
                mTTInteractionAd.showInteractionExpressAd(mActivity);
            }

            @Override
            public void onAdDismiss() {
                LogUtils.d("插屏广告被关闭...");

                mTTInteractionAd = null;

                // onClose is the only InterstitialAdapter callback this class raises.
                TTInterstitial._instance.onClose();
            }
        };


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
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                LogUtils.d("激励视频广告下载失败");
                LogUtils.d("文件名: " + fileName);
                LogUtils.d("应用名: " + appName);
                LogUtils.d("文件大小（bytes）: " + totalBytes);
                LogUtils.d("*****************************************************************");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                LogUtils.d("激励视频广告安装成功");
                LogUtils.d("文件名: " + fileName);
                LogUtils.d("应用名: " + appName);
                LogUtils.d("*****************************************************************");
            }
        };
    }

    @Override
    public void show() {
        // Read on each call, so ids loaded by TTAd.onApplication are picked up.
        String code_id = TTAdId.INTERSTITIAL_ID;
        LogUtils.d("插屏 codeId :" + code_id);

        // An empty id ends the call silently.
        if (TextUtils.isEmpty(code_id)) {
            return;
        }

        // Express size is 240 by 360 dp; unlike the banner, the 200 by 300 image size is passed
        // without density scaling.
        float expressViewWidth = 240;
        float expressViewHeight = 360;
        int imageWidth = 200;
        int imageHeight = 300;

        //创建广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(code_id) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight) //期望模板广告view的size,单位dp
                .setImageAcceptedSize(imageWidth, imageHeight)
                .build();

        TTAd.instance().mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                // No callback is raised, so callers waiting on an interstitial event get none.
                LogUtils.d("插屏广告加载失败 errcode:" + code + "   errmsg:" + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }

                LogUtils.d("插屏广告加载成功...");

                mTTInteractionAd = ads.get(0);
                mTTInteractionAd.setExpressInteractionListener(mAdInteractionListener);

                //下载类广告
                if (mTTInteractionAd.getInteractionType() == 4) {
                    mTTInteractionAd.setDownloadListener(mTTAppDownloadListener);
                }

                //NOTE:必须调用该方法,服务端渲染广告
                mTTInteractionAd.render();
            }
        });
    }
}
