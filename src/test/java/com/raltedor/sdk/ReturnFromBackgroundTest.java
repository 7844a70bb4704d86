/*
 * Robolectric test of the splash shown on return from background. The game activity opens
 * SplashActivity only when it restarts after being stopped, not on first start or on recreation. A
 * stopped splash finishes itself and starts the game again within three seconds of looper time.
 */
package com.raltedor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ReturnFromBackgroundTest {

    @Test
    public void returnFromBackgroundOpensTheSplashOverTheGame() throws PackageManager.NameNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ActivityController<RalteDorActivity> game = Robolectric.buildActivity(RalteDorActivity.class).setup();
        assertNull("the first start opens no splash", shadowOf(app).getNextStartedActivity());
        // recreate destroys and rebuilds the activity as a rotation does, and this must not count
        // as coming back.
        game.recreate();
        assertNull("a rotation opens no splash", shadowOf(app).getNextStartedActivity());

        game.pause().stop();
        // A restart after stop is the return from background that brings up the splash.
        game.restart();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, intent).setup();
        splash.pause().stop();
        assertTrue("a stopped splash is finished", splash.get().isFinishing());

        // Three seconds of looper time let the splash's pending work run and start the game.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        intent = shadowOf(app).getNextStartedActivity();
        assertEquals(RalteDorActivity.class.getName(), intent.getComponent().getClassName());
        // The singleTask launch mode makes the game intent bring back the existing activity
        // instead of creating a second one.
        assertEquals("the running game comes back", ActivityInfo.LAUNCH_SINGLE_TASK,
                app.getPackageManager().getActivityInfo(new ComponentName(app, RalteDorActivity.class), 0).launchMode);
    }
}
