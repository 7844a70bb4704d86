/*
 * Robolectric tests of the game activity's screen and startup. They check its layout, with the
 * banner container and a splash image overlay on top, and the phone-state permission request. They
 * check what a denied or a granted answer does and that activity results reach UShare. They check
 * the banner size rule in landscape.
 */
package com.raltedor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.raltedor.Logs;
import com.raltedor.util.DeviceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {
    /**
     * The one permission the game activity asks for, also used as the permissions array in the
     * simulated answers.
     */
    private static final String[] PHONE_STATE = {Manifest.permission.READ_PHONE_STATE};

    @Test
    public void gameScreenAsksForPhoneStateThenStartsModules() {
        RalteDorActivity game = Robolectric.buildActivity(RalteDorActivity.class).setup().get();
        assertSame(game.mBannerContainer, game.findViewById(R.id.banner_container));
        ViewGroup content = game.findViewById(android.R.id.content);
        // The last child of the content view is the topmost, where the splash overlay sits.
        View overlay = content.getChildAt(content.getChildCount() - 1);
        assertTrue("splash image on top", ((ViewGroup) overlay).getChildAt(0) instanceof ImageView);
        assertEquals(PHONE_STATE[0], shadowOf(game).getLastRequestedPermission().requestedPermissions[0]);

        // A denial shows a toast and must not reach initMod, whose log line marks module setup.
        game.onRequestPermissionsResult(100, PHONE_STATE, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("获取位置权限失败，请手动开启", ShadowToast.getTextOfLatestToast());
        assertFalse(Logs.of("RalteDor").contains("initMod 函数执行"));

        // Granting the same request starts the modules: UShare gets the activity and Rangers
        // starts with the package's id.
        game.onRequestPermissionsResult(100, PHONE_STATE, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(Logs.of("RalteDor").contains("UShare init RalteDorActivity"));
        assertTrue(Logs.of("AppLog").contains("init appId:200000 channel:official uriConfig:0 enablePlay:true"));

        // hideSplash is static; its effect shows only after the main looper is idled.
        RalteDorActivity.hideSplash();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, overlay.getVisibility());
    }

    @Test
    public void activityResultReachesShare() {
        RalteDorActivity game = Robolectric.buildActivity(RalteDorActivity.class).setup().get();
        // RESULT_OK is -1, the value the expected log line holds.
        game.onActivityResult(7, Activity.RESULT_OK, null);
        assertTrue(Logs.of("RalteDor").contains("UShare onResult requestCode:7 resultCode:-1"));
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeBannerTakesSixtyPercentOfTheWidthAtItsTopPercent() {
        RalteDorActivity game = Robolectric.buildActivity(RalteDorActivity.class).setup().get();
        // Feeds the handler a message with 30 in arg1 and a plain View as obj, placing a banner
        // with no ad SDK involved.
        game.mHandler.handleMessage(Message.obtain(null, 1, 30, 0, new View(game)));

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) game.mBannerContainer.getChildAt(0).getLayoutParams();
        // In landscape the width is 60 percent of the screen width, truncated, e.g. 1000 pixels
        // gives 600.
        assertEquals((int) (DeviceUtils.deviceWidth(game) * 0.6), params.width);
        // arg1 sets the top margin as a percentage of the height, e.g. 30 of 480 gives 144.
        assertEquals(DeviceUtils.deviceHeight(game) * 30 / 100, params.topMargin);
    }
}
