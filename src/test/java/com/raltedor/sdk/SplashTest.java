package com.raltedor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import com.raltedor.Logs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void splashAdShowsThenHandsOverToTheGame() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ViewGroup content = splash.findViewById(android.R.id.content);
        ViewGroup container = (ViewGroup) content.getChildAt(0);
        assertEquals("skip view hidden", View.GONE, container.getChildAt(0).getVisibility());
        assertEquals("ad view on screen", 2, container.getChildCount());
        assertTrue(Logs.of("RalteDor").contains("TT Splash 已展示"));

        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(RalteDorActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Entry 0 is left out. Entries 1 and 2 must both be loads of the same code id, the second
        // being the preload for the next splash.
        assertEquals("loaded again for the next show", Collections.nCopies(2, "loaded ad 800000005"),
                Logs.of("TTAdSdk").subList(1, 3));
    }
}
