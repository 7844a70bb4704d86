package com.raltedor.analysis;

/**
 * TalkingData app id of this game (a placeholder until the real one is given).
 */
public class StatId {
    public static final String APP_ID = "TALKINGDATA_APP_ID";
}
