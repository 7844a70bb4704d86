package com.raltedor.sdk.pay;

import android.content.Context;

import com.raltedor.util.LogUtils;

/**
 * 支付：holds the application context while the app runs. No payment exists in this build.
 */
public class PayManager {

    private static Context mContext;

    public static void init(Context context) {
        mContext = context.getApplicationContext();
        LogUtils.d("PayManager init");
    }

    public static void onTerminate() {
        mContext = null;
        LogUtils.d("PayManager onTerminate");
    }
}
