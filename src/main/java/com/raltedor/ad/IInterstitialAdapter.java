/*
 * Interface for an interstitial ad source, with an init call and a show call.
 */
package com.raltedor.ad;

public interface IInterstitialAdapter {
    void init();
    void show();
}
