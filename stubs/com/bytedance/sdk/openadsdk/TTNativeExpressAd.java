// Stand-in for the ad network SDK's express ad (see TTAdSdk): render() reports success, onAdShow
// comes once the view is on screen, and an interstitial shows in a Dialog whose closing is
// onAdDismiss.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class TTNativeExpressAd {
    static final int INTERACTION_TYPE_BROWSER = 2;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    private final View mView;
    private final AdSlot mSlot;
    private ExpressAdInteractionListener mListener;
    private boolean mShown;

    TTNativeExpressAd(Context context, AdSlot slot, int color) {
        mSlot = slot;
        mView = TTAdNative.adView(context, color, slot.expressWidthDp, slot.expressHeightDp);
        mView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!mShown && mListener != null) {
                    mShown = true;
                    mListener.onAdShow(v, INTERACTION_TYPE_BROWSER);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        mView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onAdClicked(v, INTERACTION_TYPE_BROWSER);
            }
        });
    }

    public View getExpressAdView() {
        return mView;
    }

    /**
     * Fixed at the browser type in this stub, unlike the real SDK, where the ad served decides it.
     */
    public int getInteractionType() {
        return INTERACTION_TYPE_BROWSER;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        mListener = listener;
    }

    /**
     * The stand-in's ads never download apps, so this listener is never called.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void render() {
        // Rendering cannot fail here and onRenderFail is never called, unlike the real SDK, which
        // can report a failed render.
        TTAdNative.MAIN.post(() -> {
            if (mListener != null) {
                mListener.onRenderSuccess(mView, mSlot.expressWidthDp, mSlot.expressHeightDp);
            }
        });
    }

    public void showInteractionExpressAd(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(mView);
        dialog.setOnDismissListener(d -> ((AdInteractionListener) mListener).onAdDismiss());
        dialog.show();
    }

    /**
     * A destroyed ad reports nothing more.
     */
    public void destroy() {
        mListener = null;
    }
}
