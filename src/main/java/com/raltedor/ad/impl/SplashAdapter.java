/*
 * Base for splash ads that holds the context, a failure counter and a delayed-retry scheduler;
 * init, load and show are empty for subclasses to fill in.
 */
package com.raltedor.ad.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.raltedor.ad.ISplashAdapter;
import com.raltedor.ad.ISplashListener;

public class SplashAdapter implements ISplashAdapter {

    protected Context mContext;

    protected Activity mActivity;

    protected ISplashListener iSplashListener;

    protected final int MAX_ERROR_TIMES = 5;

    protected int errorLoadTimes = 0;

    protected int REQUEST_LIMIT = 10000;

    /**
     * Each constructor sets only one of mActivity and mContext, and the other stays null.
     */
    protected SplashAdapter(Activity activity) {
        mActivity = activity;
    }


    protected SplashAdapter(Context context) {
        mContext = context;
    }

    @Override
    public void init() {

    }

    @Override
    public void load() {

    }

    @Override
    public void show(ISplashListener iSplashListener, ViewGroup container, View skipView) {

    }

    @Override
    public void delayLoad() {
        // Nothing in this class increments errorLoadTimes, so a subclass has to count failures for
        // this limit of five to stop the retries.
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
     * Bound to the Looper of the constructing thread, so the retry runs on that thread.
     */
    private Handler mHandler = new Handler();

}
