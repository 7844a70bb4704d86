/*
 * Picks ad SDK back ends from the app's AD_TYPE manifest meta-data and routes status, show and
 * lifecycle calls to them through a shared static list. init fills iAdSdks through createAdSdk, so
 * it must run before any other call. Until then the list is empty: show calls do nothing,
 * getVideoStatus reports ERROR and showSplash closes at once. Reward ads try each SDK in order,
 * banner, interstitial and splash go only to the first, and lifecycle events reach all of them.
 */
package com.raltedor.sdk.ad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.raltedor.ad.AdStatus;
import com.raltedor.ad.IAdSdk;
import com.raltedor.ad.ISplashListener;
import com.raltedor.ad.impl.RewardAdapter;
import com.raltedor.ad.impl.SplashAdapter;
import com.raltedor.util.AppUtils;
import com.raltedor.util.LogUtils;
import com.raltedor.util.ReflexUtils;

import java.util.ArrayList;
import java.util.List;

public class AdControl {

    /**
     * A single slot that init overwrites with AD_TYPE, so init registers at most one SDK per call.
     * The "tt" default is replaced on the first init.
     */
    public static final String[] adPriority = {"tt"};
    /**
     * Created SDKs in registration order. Index 0 serves banners, interstitials and splash.
     */
    public static List<IAdSdk> iAdSdks = new ArrayList<IAdSdk>();

    public static void init(Context context) {
        // The manifest value is matched by prefix in createAdSdk.
        adPriority[0] = AppUtils.getMetaDataValue(context, "AD_TYPE");
        LogUtils.d("adPriority length :" + adPriority.length);
        for (int i = 0; i < adPriority.length; i++) {
            IAdSdk iAdSdk = AdControl.createAdSdk(adPriority[i]);
            if (iAdSdk != null) {
                iAdSdk.setAdType(adPriority[i]);
                // Each init call appends without clearing. Calling init twice registers the SDK
                // again, and it then receives every lifecycle event twice.
                iAdSdks.add(iAdSdk);
            }
        }
    }

    /**
     * Maps an ad type to an SDK by prefix, testing the tags in the order shown, and passes a class
     * name and the member name "instance" to ReflexUtils. "oppo" and unmatched types give null,
     * which init skips. For example, "xiaomi_v2" yields the MiAd lookup.
     */
    public static IAdSdk createAdSdk(String adType) {
        if (isTagAdType(adType, "tt")) {
            return (IAdSdk) ReflexUtils.getInstance("com.raltedor.ad.TTAd", "instance");
        } else if (isTagAdType(adType, "vivo")) {
            return (IAdSdk) ReflexUtils.getInstance("com.raltedor.ad.VivoAd", "instance");
        } else if (isTagAdType(adType, "oppo")) {
            return null;
        } else if (isTagAdType(adType, "xiaomi")) {
            return (IAdSdk) ReflexUtils.getInstance("com.raltedor.ad.MiAd", "instance");
        } else if (isTagAdType(adType, "dashi")) {
            return (IAdSdk) ReflexUtils.getInstance("com.raltedor.ad.DashiAd", "instance");
        } else if (isTagAdType(adType, "gdt")) {
            return (IAdSdk) ReflexUtils.getInstance("com.raltedor.ad.TencentAd", "instance");
        }

        return null;
    }

    /**
     * True only when adType begins with tag: "tt_video" matches "tt", but "gdt" does not, since
     * indexOf gives 2.
     */
    private static boolean isTagAdType(String adType, String tag) {
        return adType.contains(tag) && adType.indexOf(tag) == 0;
    }


    /**
     * Returns the first loaded status. When none is loaded, it falls back to the first SDK's
     * status, and to ERROR when no SDK is registered.
     */
    public static int getVideoStatus() {
        for (int i = 0; i < iAdSdks.size(); i++) {
            RewardAdapter reward = iAdSdks.get(i).getRewardAd();
            if (reward.adStatus == AdStatus.LOADED) {
                return reward.adStatus.index();
            }
        }

        if (iAdSdks.size() > 0) {
            return iAdSdks.get(0).getRewardAd().adStatus.index();
        }
        return AdStatus.ERROR.index();
    }

    /**
     * 显示激励广告
     */
    public static void showReward() {
        for (int i = 0; i < iAdSdks.size(); i++) {
            RewardAdapter reward = iAdSdks.get(i).getRewardAd();
            LogUtils.d(adPriority[i] + "有无广告:" + reward.hasReward());
            if (reward.hasReward()) {
                reward.show();
                // Stops at the first SDK with a reward ready, so later SDKs act only as fallbacks.
                break;
            }
        }
    }

    public static void showBanner(int index) {
        if (iAdSdks.size() > 0) {
            // Only the first registered SDK shows banners, and the index is passed through
            // unchanged.
            iAdSdks.get(0).getBannerAd().show(index);
        }
    }

    public static void hideBanner() {
        if (iAdSdks.size() > 0) {
            iAdSdks.get(0).getBannerAd().hide();
        }
    }

    public static void destroyBanner() {
        if (iAdSdks.size() > 0) {
            iAdSdks.get(0).getBannerAd().destroy();
        }
    }

    public static void showInterstitial() {
        if (iAdSdks.size() > 0) {
            iAdSdks.get(0).getInterstitialAd().show();
        }
    }

    public static void onApplication(Application application) {
        for (int i = 0; i < iAdSdks.size(); i++) {
            iAdSdks.get(i).onApplication(application);
        }
    }

    public static void onCreate(Bundle savedInstanceState, Activity activity, Handler handler, ViewGroup container) {
        for (int i = 0; i < iAdSdks.size(); i++) {
            iAdSdks.get(i).onCreate(savedInstanceState, activity, handler, container);
        }
    }

    public static void initSplashAd(Activity activity) {
        for (int i = 0; i < iAdSdks.size(); i++) {
            iAdSdks.get(i).initSplashAd(activity);
        }
    }

    public static void onResume() {
        for (int i = 0; i < iAdSdks.size(); i++) {
            iAdSdks.get(i).onResume();
        }
    }

    public static void onPause() {
        for (int i = 0; i < iAdSdks.size(); i++) {
            iAdSdks.get(i).onPause();
        }
    }

    public static void showSplash(ISplashListener splashListener, ViewGroup container, View skip) {
        if (iAdSdks.size() > 0) {
            SplashAdapter splash = iAdSdks.get(0).getSplashAd();
            LogUtils.d("SplashAdapter ==== " + splash);
            // Both with no SDK and with a null splash, the listener's onClose still runs, so the
            // caller moves on past the splash. This means splashListener must not be null.
            if (splash != null) {
                splash.show(splashListener, container, skip);
            } else {
                splashListener.onClose();
            }
        } else {
            splashListener.onClose();
        }
    }

}
