/*
 * Robolectric test of the reward video flow through AdManager and TTReward's shared interaction
 * listener. A show bridges SHOWING and loads the next video at once. Closing after a full view
 * bridges CLOSE_END. A skip bridges CLOSE_BREAK and reloads, and pausing and resuming the game
 * while a video shows breaks it.
 */
package com.raltedor.sdk;

import static com.raltedor.ad.AdStatus.CLOSE_BREAK;
import static com.raltedor.ad.AdStatus.CLOSE_END;
import static com.raltedor.ad.AdStatus.LOADED;
import static com.raltedor.ad.AdStatus.LOADING;
import static com.raltedor.ad.AdStatus.SHOWING;
import static org.junit.Assert.assertEquals;

import com.raltedor.Logs;
import com.raltedor.ad.TTReward;
import com.raltedor.sdk.ad.AdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoTest {

    @Test
    public void rewardVideoShowsLoadsTheNextAndClosesComplete() throws InterruptedException {
        ActivityController<RalteDorActivity> game = Robolectric.buildActivity(RalteDorActivity.class).setup();
        // Once the activity is set up, a video is already loaded, as the status index shows.
        assertEquals(LOADED.index(), AdManager.getVideoStatus());

        // The game asks from its own thread, here twice before the first show reaches the UI thread.
        ShadowLog.clear();
        Thread gameThread = new Thread(() -> {
            AdManager.showReward();
            AdManager.showReward();
        });
        gameThread.start();
        gameThread.join();
        ShadowLooper.idleMainLooper();
        // The second showReward adds nothing: only one SHOWING and that show's follow-up load
        // appear.
        assertEquals(Arrays.asList(SHOWING, LOADING, LOADED), Logs.bridged("rewardCallback"));

        // Dismissing the video dialog after a full view bridges CLOSE_END.
        ShadowDialog.getLatestDialog().dismiss();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(SHOWING, LOADING, LOADED, CLOSE_END), Logs.bridged("rewardCallback"));

        // A skipped video is an incomplete close and loads again; its close earns nothing either.
        TTReward.mRewardAdInteractionListener.onAdShow();
        ShadowLooper.idleMainLooper();
        ShadowLog.clear();
        TTReward.mRewardAdInteractionListener.onSkippedVideo();
        ShadowLooper.idleMainLooper();
        TTReward.mRewardAdInteractionListener.onAdClose();
        // The skip bridges CLOSE_BREAK and starts a reload; the later close bridges CLOSE_BREAK
        // again instead of CLOSE_END.
        assertEquals(Arrays.asList(CLOSE_BREAK, LOADING, LOADED, CLOSE_BREAK), Logs.bridged("rewardCallback"));

        // Coming back to the game while the video is showing breaks it.
        ShadowLog.clear();
        // Puts the adapter straight into the showing state, which bridges SHOWING.
        TTReward.instance(game.get()).onShow(true, "");
        // A pause and resume of the game while the video shows bridges CLOSE_BREAK.
        game.pause().resume();
        assertEquals(Arrays.asList(SHOWING, CLOSE_BREAK), Logs.bridged("rewardCallback"));
    }
}
