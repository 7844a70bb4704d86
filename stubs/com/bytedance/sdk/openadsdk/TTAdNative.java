// Stand-in for the ad network SDK's ad loader (see TTAdSdk). Every load answers later on the main
// looper: onError for an empty code id, else one ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import java.util.Collections;
import java.util.List;

public class TTAdNative {
    static final int ERROR_EMPTY_CODE_ID = 40006;

    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context mContext;

    TTAdNative(Context context) {
        mContext = context;
    }

    public interface ErrorListener {
        void onError(int code, String message);
    }

    public interface NativeExpressAdListener extends ErrorListener {
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener extends ErrorListener {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface SplashAdListener extends ErrorListener {
        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public void loadBannerExpressAd(final AdSlot slot, final NativeExpressAdListener listener) {
        answer(slot, listener, () -> listener.onNativeExpressAdLoad(
                Collections.singletonList(new TTNativeExpressAd(mContext, slot, Color.rgb(46, 125, 50)))));
    }

    public void loadInteractionExpressAd(final AdSlot slot, final NativeExpressAdListener listener) {
        answer(slot, listener, () -> listener.onNativeExpressAdLoad(
                Collections.singletonList(new TTNativeExpressAd(mContext, slot, Color.rgb(21, 101, 192)))));
    }

    public void loadRewardVideoAd(final AdSlot slot, final RewardVideoAdListener listener) {
        answer(slot, listener, () -> {
            listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot));
            // In this stub the cached callback follows the load at once, unlike the real SDK,
            // which sends it only after the video has downloaded.
            listener.onRewardVideoCached();
        });
    }

    /**
     * The stand-in answers at once, so the timeout never passes.
     */
    public void loadSplashAd(final AdSlot slot, final SplashAdListener listener, int timeoutMs) {
        answer(slot, listener, () -> listener.onSplashAdLoad(new TTSplashAd(mContext)));
    }

    private void answer(final AdSlot slot, final ErrorListener listener, final Runnable loaded) {
        MAIN.post(() -> {
            if (TextUtils.isEmpty(slot.codeId)) {
                Log.d(TTAdSdk.TAG, "load failed: empty code id");
                listener.onError(ERROR_EMPTY_CODE_ID, "code id is empty");
            } else {
                Log.d(TTAdSdk.TAG, "loaded ad " + slot.codeId);
                loaded.run();
            }
        });
    }

    /**
     * A solid colour view, measured to the given size in dp where one is given.
     */
    static View adView(Context context, int color, float widthDp, float heightDp) {
        final float density = context.getResources().getDisplayMetrics().density;
        View view = new View(context) {
            @Override
            protected void onMeasure(int widthSpec, int heightSpec) {
                if (widthDp <= 0 || heightDp <= 0) {
                    super.onMeasure(widthSpec, heightSpec);
                } else {
                    setMeasuredDimension(resolveSize((int) (widthDp * density), widthSpec),
                            resolveSize((int) (heightDp * density), heightSpec));
                }
            }
        };
        view.setBackgroundColor(color);
        return view;
    }
}
