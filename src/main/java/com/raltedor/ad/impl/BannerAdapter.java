/*
 * Base for banner ads that turns lifecycle events into BridgeMethod.bannerCallback status codes,
 * while subclasses do the loading and display. hide() and destroy() both report a close, and
 * show() only records the requested position for subclasses to use.
 */
package com.raltedor.ad.impl;

import android.app.Activity;
import android.os.Handler;

import com.raltedor.ad.AdStatus;
import com.raltedor.ad.IBannerAdapter;
import com.raltedor.ad.IBannerListener;
import com.raltedor.bridge.BridgeMethod;

public abstract class BannerAdapter implements IBannerAdapter, IBannerListener {

    protected Handler mHandler;

    protected Activity mActivity;

    protected BannerAdapter(Activity activity,Handler bannerHandler) {
        mActivity = activity;
        mHandler = bannerHandler;
    }

    @Override
    public void init() {

    }


    /**
     * -1 means no position has been requested yet; show() overwrites it.
     */
    protected int top = -1;

    @Override
    public void show(int top) {
        this.top = top;
    }

    @Override
    public void hide() {
        onClose();
    }

    @Override
    public void destroy() {
        onClose();
    }


    @Override
    public void onLoad() {
        BridgeMethod.bannerCallback(AdStatus.LOADED.index(),"");
    }

    @Override
    public void onShow(boolean isSuccess, String msg) {
        // Failure is the default status, replaced by SHOWING only on success.
        int adStatus = AdStatus.SHOW_FAIL.index();
        if (isSuccess) {
            adStatus = AdStatus.SHOWING.index();
        }
        BridgeMethod.bannerCallback(adStatus,msg);
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        BridgeMethod.bannerCallback(AdStatus.ERROR.index(),"errorCode:"+errorCode+";  errorMsg:"+errorMsg);

    }

    @Override
    public void onClose() {
        BridgeMethod.bannerCallback(AdStatus.CLOSE_END.index(),"");
    }

}
