/*
 * Robolectric tests of the ad retry and fallback rules, with the main looper's clock moved by
 * hand. A reward adapter whose loads always fail checks the ten-second retry delay, the cap of
 * five loads in a row, and the reset after a success. A splash with an empty id checks that a
 * waiting caller is closed once and that later shows close at once. With no ad networks, the video
 * status is ERROR and the splash activity starts the game.
 */
package com.raltedor.ad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import com.raltedor.Logs;
import com.raltedor.ad.impl.RewardAdapter;
import com.raltedor.sdk.RalteDorActivity;
import com.raltedor.sdk.SplashActivity;
import com.raltedor.sdk.ad.AdControl;
import com.raltedor.sdk.ad.AdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {

    /**
     * A reward adapter whose every load fails, as TTReward handles a failed load.
     */
    private static class FailingReward extends RewardAdapter {
        /**
         * Counts every load, the retries scheduled by delayLoad included.
         */
        int loads;

        FailingReward() {
            super(null);
        }

        @Override
        public void init() {
        }

        @Override
        public void load() {
            super.load();
            loads++;
            // The failure is reported before the retry is scheduled, so the status is ERROR as
            // soon as load returns.
            onError(-1, "no fill");
            delayLoad();
        }

        @Override
        public void show() {
        }
    }

    @Test
    public void failedRewardLoadsRetryTenSecondsLaterAtMostFiveInARow() {
        FailingReward reward = new FailingReward();
        reward.load();
        assertEquals(AdStatus.ERROR, reward.adStatus);
        // The first load ran at 0 s and its retry is due at 10 s, so after 9 s only one load has
        // happened; one more second brings the second.
        ShadowLooper.idleMainLooper(9, TimeUnit.SECONDS);
        assertEquals(1, reward.loads);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(2, reward.loads);
        // 100 more seconds would allow many retries, yet the count stops at five loads in a row.
        ShadowLooper.idleMainLooper(100, TimeUnit.SECONDS);
        assertEquals(5, reward.loads);

        // A success resets the failure count, so the next chain can again reach five, giving 5 + 5
        // = 10 loads.
        reward.onLoad();
        reward.load();
        ShadowLooper.idleMainLooper(100, TimeUnit.SECONDS);
        assertEquals("a success resets the count", 10, reward.loads);
        // On the script side, the second status bridged to rewardCallback is ERROR.
        assertEquals(AdStatus.ERROR, Logs.bridged("rewardCallback").get(1));
    }

    @Test
    public void failedSplashLoadClosesTheWaitingCallerOnceThenShowClosesAtOnce() {
        final int[] closes = {0};
        ISplashListener listener = new ISplashListener() {
            @Override
            public void onLoad(View ad) {
                throw new AssertionError("no ad was loaded");
            }

            @Override
            public void onClose() {
                closes[0]++;
            }

            @Override
            public void onError() {
            }
        };
        Application app = RuntimeEnvironment.getApplication();
        View skip = new View(app);
        // With an empty splash id the loads fail, which drives the retry path.
        TTAdId.SPLASH_ID = "";
        TTSplash splash = new TTSplash(app);
        splash.init();
        splash.show(listener, new FrameLayout(app), skip);
        // While no ad is ready, show hides the skip view.
        assertEquals(View.GONE, skip.getVisibility());

        // Letting the retries run out closes the waiting listener exactly once.
        ShadowLooper.idleMainLooper(100, TimeUnit.SECONDS);
        assertEquals(1, closes[0]);

        // Once the retries are spent, show closes right away, with no looper idle needed.
        splash.show(listener, new FrameLayout(app), skip);
        assertEquals(2, closes[0]);

        // Five failures before any show stop the retries, so a later show does not wait.
        splash = new TTSplash(app);
        splash.init();
        ShadowLooper.idleMainLooper(100, TimeUnit.SECONDS);
        splash.show(listener, new FrameLayout(app), skip);
        // The close is counted synchronously, with no idle in between.
        assertEquals(3, closes[0]);
    }

    @Test
    public void withoutAnAdNetworkNoVideoIsReadyAndTheSplashHandsOverAtOnce() {
        // Emptying the registered SDKs leaves AdManager no ad network to ask.
        AdControl.iAdSdks.clear();
        // With no SDK to supply a video, the status index the game reads is ERROR's.
        assertEquals(AdStatus.ERROR.index(), AdManager.getVideoStatus());

        // setup runs create, start and resume; with no network the splash starts the game without
        // any looper idle.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(RalteDorActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
