/*
 * Base for rewarded video ads that keeps adStatus in step with the ad lifecycle and reports each
 * change through BridgeMethod.rewardCallback. Subclasses call load() before requesting, then
 * onLoad, onError, onShow and onClose as their SDK reports. onError counts consecutive failures
 * and onLoad resets the count, while delayLoad() retries after a delay until the count reaches the
 * limit.
 */
package com.raltedor.ad.impl;

import android.app.Activity;
import android.os.Handler;

import com.raltedor.ad.AdStatus;
import com.raltedor.ad.IRewardAdapter;
import com.raltedor.ad.IRewardListener;
import com.raltedor.bridge.BridgeMethod;

public abstract class RewardAdapter implements IRewardAdapter, IRewardListener {

    protected Activity mActivity;

    protected final int MAX_ERROR_TIMES = 5;

    protected int errorLoadTimes = 0;

    /**
     * Retry delay in milliseconds passed to postDelayed: 10000, i.e. ten seconds.
     */
    protected int REQUEST_LIMIT = 10000;

    /**
     * 广告状态
     */
    public AdStatus adStatus = AdStatus.LOADING;

    protected RewardAdapter(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void load() {
        adStatus = AdStatus.LOADING;
        onLoading();
    }

    @Override
    public boolean hasReward() {
        // True only between a successful onLoad and the next load, show, error or close.
        return adStatus == AdStatus.LOADED;
    }

    /**
     * 广告加载失败后延时重新加载，失败次数达到上限后不再加载。
     */
    @Override
    public void delayLoad() {

        // With onError counting failures 1 to 5 before each call, retries follow the first four
        // failures and none follows the fifth.
        if (errorLoadTimes >= MAX_ERROR_TIMES) {
            return;
        }

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                load();
            }
        }, REQUEST_LIMIT);
    }

    /**
     * new Handler() binds to the Looper of the thread that constructs the adapter, so the delayed
     * load() runs on that thread.
     */
    private Handler mHandler = new Handler();


    @Override
    public void onLoad() {
        errorLoadTimes = 0;
        adStatus = AdStatus.LOADED;
        BridgeMethod.rewardCallback(AdStatus.LOADED.index(), "");
    }

    @Override
    public void onShow(boolean isSuccess, String msg) {
        adStatus = AdStatus.SHOW_FAIL;
        // The local int shadows the field: the field takes the enum, and the local takes its index
        // for the callback.
        int adStatus = AdStatus.SHOW_FAIL.index();
        if (isSuccess) {
            this.adStatus = AdStatus.SHOWING;
            adStatus = AdStatus.SHOWING.index();
        }
        BridgeMethod.rewardCallback(adStatus, msg);
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        errorLoadTimes++;
        adStatus = AdStatus.ERROR;
        BridgeMethod.rewardCallback(AdStatus.ERROR.index(), "errorCode:" + errorCode + ";  errorMsg:" + errorMsg);
    }

    @Override
    public void onClose(boolean isComplete) {
        // Same shadowing as onShow: CLOSE_BREAK is the default, replaced by CLOSE_END only for a
        // complete close.
        adStatus = AdStatus.CLOSE_BREAK;
        int adStatus = AdStatus.CLOSE_BREAK.index();
        if (isComplete) {
            this.adStatus = AdStatus.CLOSE_END;
            adStatus = AdStatus.CLOSE_END.index();
        }
        BridgeMethod.rewardCallback(adStatus, "");
    }

    @Override
    public void onLoading() {
        BridgeMethod.rewardCallback(AdStatus.LOADING.index(), "");
    }

}
