/*
 * Robolectric test of the interstitial path. AdManager.showInterstitial opens a dialog on the game
 * activity and logs its show and its close. Dismissing it clears TTInterstitial's stored ad. An
 * empty interstitial id makes no request.
 */
package com.raltedor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ContextWrapper;

import com.raltedor.Logs;
import com.raltedor.ad.TTAdId;
import com.raltedor.ad.TTInterstitial;
import com.raltedor.sdk.ad.AdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {

    @Test
    public void interstitialShowsOnTheGameUntilDismissed() {
        RalteDorActivity game = Robolectric.buildActivity(RalteDorActivity.class).setup().get();

        AdManager.showInterstitial();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's context wraps the game activity, so it belongs to the game and not to the
        // application.
        assertSame(game, ((ContextWrapper) dialog.getContext()).getBaseContext());
        assertTrue(dialog.isShowing());
        assertTrue(Logs.of("RalteDor").contains("插屏广告展示成功..."));

        dialog.dismiss();
        ShadowLooper.idleMainLooper();
        assertTrue(Logs.of("RalteDor").contains("插屏广告被关闭..."));
        assertNull(TTInterstitial.mTTInteractionAd);

        // With no interstitial id nothing is requested.
        TTAdId.INTERSTITIAL_ID = "";
        AdManager.showInterstitial();
        ShadowLooper.idleMainLooper();
        assertSame(dialog, ShadowDialog.getLatestDialog());
        // Only the first show's load is logged; the show with the empty id requested nothing and
        // opened no dialog.
        assertEquals(1, Logs.of("TTAdSdk").stream().filter(m -> m.equals("loaded ad 900000003")).count());
    }
}
