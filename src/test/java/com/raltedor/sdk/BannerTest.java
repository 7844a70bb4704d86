/*
 * Robolectric test of the banner lifecycle through AdManager on a real game activity: placing it
 * at a top percentage, moving it to the bottom with -1, hiding, destroying, recovering from a
 * render failure, and doing nothing when the banner id is empty. Each AdManager call is followed
 * by an idle of the main looper before the views are checked. The statuses the game script
 * received are read back from the bridge log.
 */
package com.raltedor.sdk;

import static com.raltedor.ad.AdStatus.CLOSE_END;
import static com.raltedor.ad.AdStatus.LOADED;
import static com.raltedor.ad.AdStatus.SHOWING;
import static com.raltedor.ad.AdStatus.SHOW_FAIL;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.RelativeLayout;

import com.raltedor.Logs;
import com.raltedor.ad.TTAdId;
import com.raltedor.ad.TTBanner;
import com.raltedor.sdk.ad.AdManager;
import com.raltedor.util.DeviceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    @Test
    public void bannerShowsMovesHidesAndIsDestroyed() {
        RalteDorActivity game = Robolectric.buildActivity(RalteDorActivity.class).setup().get();
        RelativeLayout container = game.mBannerContainer;

        AdManager.showBanner(20);
        ShadowLooper.idleMainLooper();
        View banner = container.getChildAt(0);
        // The top margin is that percentage of the screen height in integer math, e.g. a height of
        // 800 with 20 gives 160.
        assertEquals(DeviceUtils.deviceHeight(game) * 20 / 100, ((RelativeLayout.LayoutParams) banner.getLayoutParams()).topMargin);
        assertEquals(Arrays.asList(LOADED, SHOWING), Logs.bridged("bannerCallback"));

        // -1 keeps the same banner view and pins it to the parent's bottom instead of a top
        // margin.
        AdManager.showBanner(-1);
        ShadowLooper.idleMainLooper();
        assertSame(banner, container.getChildAt(0));
        assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) banner.getLayoutParams())
                .getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));

        AdManager.hideBanner();
        ShadowLooper.idleMainLooper();
        // Hiding only makes the container invisible; the banner view stays inside it.
        assertEquals(View.INVISIBLE, container.getVisibility());

        AdManager.destroyBanner();
        ShadowLooper.idleMainLooper();
        assertEquals(0, container.getChildCount());
        // Moving bridges SHOWING a second time, and hiding and destroying each bridge CLOSE_END.
        assertEquals(Arrays.asList(LOADED, SHOWING, SHOWING, CLOSE_END, CLOSE_END), Logs.bridged("bannerCallback"));

        // A failed render reports SHOW_FAIL and the next show loads afresh.
        ShadowLog.clear();
        AdManager.showBanner(0);
        ShadowLooper.idleMainLooper();
        // Simulates the SDK reporting a failed render through the banner's shared listener.
        TTBanner.mBannerAdInteractionListener.onRenderFail(container.getChildAt(0), "render failed", 1);
        AdManager.showBanner(0);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(LOADED, SHOWING, SHOW_FAIL, LOADED, SHOWING), Logs.bridged("bannerCallback"));
        // Two loads are logged, so the second show requested a new ad instead of reusing the
        // failed one.
        assertEquals(Collections.nCopies(2, "loaded ad 900000001"), Logs.of("TTAdSdk"));

        // With no banner id nothing is requested.
        AdManager.destroyBanner();
        ShadowLog.clear();
        TTAdId.BANNER_ID = "";
        AdManager.showBanner(0);
        ShadowLooper.idleMainLooper();
        // With an empty id, neither a load nor any status is sent.
        assertEquals(Collections.emptyList(), Logs.of("TTAdSdk"));
        assertEquals(Collections.emptyList(), Logs.bridged("bannerCallback"));
    }
}
