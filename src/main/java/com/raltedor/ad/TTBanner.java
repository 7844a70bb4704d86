/*
 * Loads and shows one express banner through the shared TTAdNative, caching it in a static field
 * for reuse. init builds the interaction and download listeners; show either reuses the cached ad
 * or requests a new one, whose load callback keeps the first ad, attaches the listener and renders
 * it. View work goes to the Handler as Messages coded 1 (rendered view and top), 2 (cached ad at
 * top), 3 (hide) and -1 (destroy). Load and render failures report through the BannerAdapter
 * callbacks and clear the cache so the next show requests again.
 */
package com.raltedor.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.raltedor.ad.impl.BannerAdapter;
import com.raltedor.util.LogUtils;

import java.util.List;

public class TTBanner extends BannerAdapter {
    private static TTBanner _instance = null;
    public static TTBanner instance(Activity a, Handler h) {
        if (_instance == null) {
            _instance = new TTBanner(a, h);
        }

        return _instance;
    }

    /**
     * Non-null only between a successful load and a render failure, load error or destroy; show
     * uses it to skip a new request.
     */
    public static TTNativeExpressAd mTTBannerAd = null;
    private TTAppDownloadListener mTTAppDownloadListener;

    /**
     * Built by init and attached by show to every loaded ad, so init must run before the first
     * show.
     */
    public static TTNativeExpressAd.ExpressAdInteractionListener mBannerAdInteractionListener = null;

    protected TTBanner(Activity a, Handler h) {
        super(a, h);
    }

    @Override
    public void init() {
        super.init();

        mBannerAdInteractionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                LogUtils.d("Banner被点击...");
            }

            @Override
            public void onAdShow(View view, int type) {
                LogUtils.d("Banner已展示...");
                TTBanner._instance.onShow(true, "");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                LogUtils.d("Banner渲染失败...");
                TTBanner._instance.onShow(false, msg);

                // Destroying and clearing here makes the next show request a fresh ad instead of
                // reusing the failed one.
                mTTBannerAd.destroy();
                mTTBannerAd = null;
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                LogUtils.d("Banner渲染成功...");

                // The rendered view and the inherited top value go to the Handler as code 1; this
                // class never adds the view itself.
                Message msg = new Message();
                msg.what = 1;
                msg.obj = view;
                msg.arg1 = TTBanner.this.top;
                mHandler.sendMessage(msg);
            }
        };

        // Attached only to download-type ads; only the finished and installed events log anything.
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

    /**
     * 该函数携带一个top参数，标记banner广告容器距离屏幕顶部的位置
     * @param top
     */
    @Override
    public void show(int top) {
        // Runs before the id check, so the base class sees every show call even when no ad is
        // requested.
        super.show(top);

        String code_id = TTAdId.BANNER_ID;
        // With no banner id configured nothing is requested and no callback fires.
        if (TextUtils.isEmpty(code_id)) {
            return;
        }

        // A cached ad is shown again via code 2 with the new top, and success is reported at once
        // without waiting for the SDK's show event.
        if (mTTBannerAd != null) {
            //显示Banner广告
            Message msg = new Message();
            msg.what = 2;
            msg.arg1 = top;
            mHandler.sendMessage(msg);

            onShow(true, "");

            return;
        }

        // Express size is 600 by 100 dp, while the image size is scaled to pixels, e.g. density 3
        // gives 1803 by 600.
        float expressViewWidth = 600;
        float expressViewHeight = 100;
        float density = mActivity.getResources().getDisplayMetrics().density;

        //创建广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(code_id) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight) //期望模板广告view的size,单位dp
                .setImageAcceptedSize((int) (601 * density), (int) (200 * density))
                .build();

        //请求广告，对请求回调的广告作渲染处理
        TTAd.instance().mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                LogUtils.d("Banner广告加载失败 errcode:" + code + "   errmsg:" + message);
                TTBanner._instance.onError(code, message);

                // Drops any earlier ad so a later show starts a new request.
                if (mTTBannerAd != null) {
                    mTTBannerAd.destroy();
                }
                mTTBannerAd = null;
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                LogUtils.d("Banner广告加载成功");

                if (ads == null || ads.size() == 0) {
                    // An empty result is reported as error code 0.
                    TTBanner._instance.onError(0, "Banner广告不存在");

                    if (mTTBannerAd != null) {
                        mTTBannerAd.destroy();
                    }
                    mTTBannerAd = null;

                    return;
                }

                // onLoad fires before the view is checked, so a load whose view is null raises
                // onLoad and then nothing else.
                TTBanner._instance.onLoad();

                // Only the first ad is used, matching the ad count of one requested.
                mTTBannerAd = ads.get(0);

                if (mTTBannerAd.getExpressAdView() == null) {
                    mTTBannerAd.destroy();
                    mTTBannerAd = null;

                    return;
                }

                mTTBannerAd.setExpressInteractionListener(mBannerAdInteractionListener);

                //下载类广告
                if (mTTBannerAd.getInteractionType() == 4) {
                    mTTBannerAd.setDownloadListener(mTTAppDownloadListener);
                }

                //NOTE:必须调用该方法,服务端渲染广告
                mTTBannerAd.render();
            }
        });
    }

    @Override
    public void hide() {
        super.hide();

        // Without a loaded ad there is nothing to hide, so no message is sent.
        if (mTTBannerAd == null) {
            return;
        }

        //隐藏Banner广告
        Message msg = new Message();
        msg.what = 3;
        mHandler.sendMessage(msg);
    }

    @Override
    public void destroy() {
        super.destroy();

        if (mTTBannerAd == null) {
            return;
        }

        // The SDK ad is destroyed before code -1 is posted, and the cache is cleared so a later
        // show requests anew.
        mTTBannerAd.destroy();
        mTTBannerAd = null;

        //销毁Banner广告
        Message msg = new Message();
        msg.what = -1;
        mHandler.sendMessage(msg);
    }
}
