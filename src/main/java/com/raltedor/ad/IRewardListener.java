package com.raltedor.ad;

/**
 * Rewarded-video callbacks, adding a loading event and an onClose flag that tells whether the
 * reward was earned.
 */
public interface IRewardListener {

    //开始加载时触发该事件
    public void onLoading();
    //加载成功时触发该事件
    public void onLoad();
    //展示时触发该事件
    public void onShow(boolean success, String errmsg);
    //关闭时触发该事件
    public void onClose(boolean rewarded);
    //发生错误时触发该事件
    public void onError(int errcode, String errmsg);
}
