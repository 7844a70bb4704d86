/*
 * Robolectric tests of what starting the Application does, checked through the log tags and static
 * state it leaves behind: statistics, pay and ad setup, splash preloading, the ad-network choice
 * by name prefix, and onTerminate reaching PayManager.
 */
package com.raltedor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.raltedor.Logs;
import com.raltedor.ad.TTAd;
import com.raltedor.ad.TTAdId;
import com.raltedor.sdk.ad.AdControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startInitialisesStatisticsPayAndAds() {
        // The expected line shows the StatId app id passed with the default channel official.
        assertTrue(Logs.of("TalkingDataGA").contains("init appId:TALKINGDATA_APP_ID channel:official"));
        assertTrue(Logs.of("RalteDor").contains("PayManager init"));
        assertTrue(AdControl.iAdSdks.contains(TTAd.instance()));
        // The banner and splash ids come from ad.json, read while the app starts.
        assertEquals("900000001", TTAdId.BANNER_ID);
        assertEquals("800000005", TTAdId.SPLASH_ID);
        assertTrue(Logs.of("TTAdSdk").contains("init appId:5000000 appName:SingleDog"));

        // The splash preload appears only after idling the main looper.
        ShadowLooper.idleMainLooper();
        assertTrue("splash preloaded", Logs.of("TTAdSdk").contains("loaded ad 800000005"));
    }

    @Test
    public void adNetworkIsChosenByPrefix() {
        // tt comes first in the priority list.
        assertEquals("tt", AdControl.adPriority[0]);
        assertSame(TTAd.instance(), AdControl.createAdSdk("tt"));
        assertSame(TTAd.instance(), AdControl.createAdSdk("tt_video"));
        // oppo gives null, just as an unknown name does.
        assertNull(AdControl.createAdSdk("oppo"));
        assertNull(AdControl.createAdSdk("unknown"));
        // Matching is by prefix: tt_video maps to tt, but a name that only contains tt maps to
        // nothing.
        assertNull("not a prefix", AdControl.createAdSdk("xtt"));
        // Known names whose class is missing from the build give null instead of throwing.
        assertNull("class not in this build", AdControl.createAdSdk("gdt"));
        assertNull("class not in this build", AdControl.createAdSdk("vivo"));
    }

    @Test
    public void terminateReachesPayManager() {
        RuntimeEnvironment.getApplication().onTerminate();
        assertTrue(Logs.of("RalteDor").contains("PayManager onTerminate"));
    }
}
