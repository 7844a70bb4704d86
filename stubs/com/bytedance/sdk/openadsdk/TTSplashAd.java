// Stand-in for the ad network SDK's splash ad (see TTAdSdk): once its view is on screen it counts
// down to onAdTimeOver; a tap on it skips (onAdSkip).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class TTSplashAd {
    static final long COUNTDOWN_MS = 3000;

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    private final View mView;
    private AdInteractionListener mListener;
    private boolean mClosed;
    private final Runnable mTimeOver = () -> close(false);

    TTSplashAd(Context context) {
        mView = TTAdNative.adView(context, Color.rgb(106, 27, 154), 0, 0);
        mView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                TTAdNative.MAIN.post(() -> {
                    mListener.onAdShow(mView, TTNativeExpressAd.INTERACTION_TYPE_BROWSER);
                    TTAdNative.MAIN.postDelayed(mTimeOver, COUNTDOWN_MS);
                });
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        // A tap here reports a skip and never onAdClicked, unlike the real SDK, where a tap on the
        // ad is a click and skipping has its own button.
        mView.setOnClickListener(v -> close(true));
    }

    private void close(boolean skipped) {
        if (mClosed) {
            return;
        }
        mClosed = true;
        TTAdNative.MAIN.removeCallbacks(mTimeOver);
        if (skipped) {
            mListener.onAdSkip();
        } else {
            mListener.onAdTimeOver();
        }
    }

    public View getSplashView() {
        return mView;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        mListener = listener;
    }
}
