/*
 * Splash screen that puts a skip label in a FrameLayout and hands both to AdManager.showSplash,
 * with itself as the ISplashListener that gets the outcome. A loaded ad view is added over the
 * label. A close or an error starts RalteDorActivity and finishes this activity, so the game
 * follows either way.
 */
package com.raltedor.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.raltedor.ad.ISplashListener;
import com.raltedor.sdk.ad.AdManager;

/**
 * 闪屏：shows the splash ad, then hands over to the game activity.
 */
public class SplashActivity extends Activity implements ISplashListener {

    private FrameLayout mContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContainer = new FrameLayout(this);
        TextView skipView = new TextView(this);
        skipView.setText("跳过");
        mContainer.addView(skipView);
        setContentView(mContainer);

        AdManager.showSplash(this, mContainer, skipView);
    }

    @Override
    public void onLoad(View ad) {
        mContainer.addView(ad);
    }

    @Override
    public void onClose() {
        startActivity(new Intent(this, RalteDorActivity.class));
        finish();
    }

    @Override
    public void onError() {
        // A failed ad takes the same path as a close, so a failure still leads to the game.
        onClose();
    }
}
