/*
 * String keys naming ad platforms, of the kind passed to IAdSdk.setAdType and used by TTAd to
 * select a section of ad.json.
 */
package com.raltedor.ad;

public class AdType {
    public static final String GDT = "gdt";//广告平台-广点通
    public static final String DASHI = "dashi";//广告平台-大仕广告联盟
    public static final String TT = "tt";//广告平台-穿山甲
    public static final String XIAOMI = "xiaomi";//广告平台-小米
    public static final String OPPO = "oppo";//广告平台-OPPO
    public static final String VIVO = "vivo";//广告平台-VIVO
}
