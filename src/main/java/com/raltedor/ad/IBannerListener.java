package com.raltedor.ad;

/**
 * Banner event callbacks; onShow carries success or failure with a message, and onError carries a
 * code.
 */
public interface IBannerListener {
    //加载成功时触发该事件
    public void onLoad();
    //展示时触发该事件
    public void onShow(boolean success, String errmsg);
    //关闭时触发该事件
    public void onClose();
    //发生错误时触发该事件
    public void onError(int errcode, String errmsg);
}
