/*
 * Static front for statistics: every call goes unchanged to one IStat, a TalkingStat. init hands
 * the Context to it, and the event and mission calls pass their arguments straight through, so any
 * format rules are the service's.
 */
package com.raltedor.sdk.analysis;

import android.content.Context;

import com.raltedor.analysis.IStat;
import com.raltedor.analysis.TalkingStat;

/**
 * 统计：forwards the game's statistics calls to the statistics service.
 */
public class StatManager {

    /**
     * Created once when the class loads and shared by every caller; nothing can swap it.
     */
    private static final IStat iStat = new TalkingStat();

    public static void init(Context context) {
        iStat.init(context);
    }

    /**
     * @param paramsJson [{"eventKey":"..","eventValue":".."}, ...]
     */
    public static void onEvent(String name, String paramsJson) {
        iStat.onEvent(name, paramsJson);
    }

    public static void onBegin(String missionId) {
        iStat.onBegin(missionId);
    }

    public static void onCompleted(String missionId) {
        iStat.onCompleted(missionId);
    }

    public static void onFailed(String missionId, String cause) {
        iStat.onFailed(missionId, cause);
    }
}
