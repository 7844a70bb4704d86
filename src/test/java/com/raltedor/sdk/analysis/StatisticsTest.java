package com.raltedor.sdk.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;

import com.raltedor.Logs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    @Test
    public void gameCallsReachTheStatisticsService() {
        // Cleared first, so the exact list below holds only what these four calls log.
        ShadowLog.clear();
        StatManager.onEvent("level_up", "[{\"eventKey\":\"lv\",\"eventValue\":\"3\"}]");
        StatManager.onBegin("m1");
        StatManager.onCompleted("m1");
        StatManager.onFailed("m2", "timeout");

        // The array [{eventKey:lv, eventValue:3}] arrives as the map {lv=3}.
        assertEquals(Arrays.asList("onEvent level_up {lv=3}", "mission onBegin m1", "mission onCompleted m1",
                "mission onFailed m2 cause:timeout"), Logs.of("TalkingDataGA"));
    }

    @Test
    public void emptyOrMalformedCallsSendNothingAndRepeatedKeysKeepTheLast() {
        ShadowLog.clear();
        StatManager.onEvent("", "[{\"eventKey\":\"lv\",\"eventValue\":\"3\"}]");
        StatManager.onEvent("no_params", "");
        StatManager.onEvent("malformed", "[{\"eventKey\":\"lv\",\"eventValue\":\"3\"},{\"eventKey\":\"coin\"}]");
        StatManager.onEvent("not_json", "{");
        StatManager.onEvent("repeated", "[{\"eventKey\":\"lv\",\"eventValue\":\"3\"},{\"eventKey\":\"lv\",\"eventValue\":\"4\"}]");
        StatManager.onBegin("");
        StatManager.onCompleted("");
        StatManager.onFailed("", "timeout");

        // Of the eight calls only the last event logs. With lv given twice, 4 overwrites 3, and
        // the element lacking eventValue drops its whole event, not just that key.
        assertEquals(Collections.singletonList("onEvent repeated {lv=4}"), Logs.of("TalkingDataGA"));
    }

    @Test
    public void accountIsTheDeviceIdOrOneSharedName() {
        // No clear here: the shared name must already be logged before any ANDROID_ID is put.
        assertTrue(Logs.of("TalkingDataGA").contains("account unknow user set"));

        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        // Calling init again after the device id is set makes that id the account.
        StatManager.init(app);
        assertTrue(Logs.of("TalkingDataGA").contains("account device-1 set"));
    }
}
