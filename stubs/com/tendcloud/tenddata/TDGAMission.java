// Stand-in for the TalkingData game statistics SDK's missions (see TalkingDataGA).
package com.tendcloud.tenddata;

import android.util.Log;

/**
 * Only logs each mission begin, completion or failure.
 */
public class TDGAMission {

    public static void onBegin(String missionId) {
        Log.d(TalkingDataGA.TAG, "mission onBegin " + missionId);
    }

    public static void onCompleted(String missionId) {
        Log.d(TalkingDataGA.TAG, "mission onCompleted " + missionId);
    }

    public static void onFailed(String missionId, String cause) {
        Log.d(TalkingDataGA.TAG, "mission onFailed " + missionId + " cause:" + cause);
    }
}
