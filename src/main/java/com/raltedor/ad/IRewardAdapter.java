package com.raltedor.ad;

/**
 * Rewarded-video adapter operations: initialise, load now or deferred, query hasReward, and show.
 */
public interface IRewardAdapter {
    public void init();
    public void load();
    public void delayLoad();
    public boolean hasReward();
    public void show();
}
