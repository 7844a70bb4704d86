/*
 * No-op base for interstitial ads: every adapter method and listener callback is empty, so a
 * subclass gets no behaviour it does not override; the class only keeps the Activity.
 */
package com.raltedor.ad.impl;

import android.app.Activity;

import com.raltedor.ad.IInterstitialAdapter;
import com.raltedor.ad.IInterstitialListener;

public class InterstitialAdapter implements IInterstitialAdapter, IInterstitialListener {

    protected Activity mActivity;

    protected InterstitialAdapter(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void init() {

    }

    @Override
    public void show() {

    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onShow(boolean isSuccess, String msg) {

    }

    @Override
    public void onError(int errorCode, String errorMsg) {

    }

    @Override
    public void onClose() {

    }
}
