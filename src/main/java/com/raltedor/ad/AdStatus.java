package com.raltedor.ad;

/**
 * 广告状态；index() is the number handed to the game through the bridge.
 */
public enum AdStatus {
    LOADING,
    LOADED,
    SHOWING,
    SHOW_FAIL,
    ERROR,
    CLOSE_END,
    CLOSE_BREAK;

    public int index() {
        return ordinal();
    }
}
