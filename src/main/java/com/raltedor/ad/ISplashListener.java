package com.raltedor.ad;

import android.view.View;

/**
 * Splash callbacks; onLoad hands the ad View to the caller to place.
 */
public interface ISplashListener {
    //加载成功时触发该事件
    public void onLoad(View ad);
    public void onClose();
    public void onError();
}
