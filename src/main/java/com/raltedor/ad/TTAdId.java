package com.raltedor.ad;

/**
 * 穿山甲广告位 id, filled by TTAd from the ad.json section of its ad type; empty until then.
 */
public class TTAdId {
    public static String APP_ID = "";
    public static String BANNER_ID = "";
    public static String VIDEO_ID = "";
    public static String INTERSTITIAL_ID = "";
    public static String NATIVE_ID = "";
    public static String SPLASH_ID = "";
}
