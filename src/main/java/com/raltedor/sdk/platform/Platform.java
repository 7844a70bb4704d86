package com.raltedor.sdk.platform;

import android.app.Activity;

/**
 * The running game activity, for the platform calls that need one.
 */
public class Platform {
    public static Activity mActivity;
}
