/*
 * Application that initializes the analytics, payment and ad managers at process start and brings
 * SplashActivity back when the app returns from the background. It counts started minus stopped
 * activities; a start that finds the count at 0, when the previous stop was not a configuration
 * change, launches SplashActivity over the game. Stopped SplashActivity instances are finished, so
 * a stopped splash is not kept around.
 */
package com.raltedor.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.multidex.MultiDexApplication;

import com.raltedor.sdk.ad.AdManager;
import com.raltedor.sdk.analysis.StatManager;
import com.raltedor.sdk.pay.PayManager;

public class RalteDorApplication extends MultiDexApplication {
    /**
     * -1 means no activity has started yet. Trace: first start -1 becomes 0 then 1, no splash;
     * going to background stops it, 0; the next start sees 0 and opens the splash.
     */
    private int activityCount = -1;

    /**
     * Whether the last stopped activity stopped to be recreated, as on a rotation.
     */
    private boolean isChangingConfigurations;

    @Override
    public void onCreate() {
        super.onCreate();

        //初始化 买量 分析 支付的一些服务
        StatManager.init(this);
        PayManager.init(this);
        AdManager.init(this);

        AdManager.onApplication(this);

        //设置后台返回游戏 到闪屏
        initBackgroundCallBack();
    }


    /**
     * 设置后台返回游戏 到闪屏
     */
    private void initBackgroundCallBack() {
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                activityCount--;
                // Read by the next onActivityStarted; a stop during rotation leaves the count at 0
                // but must not trigger the splash.
                isChangingConfigurations = activity.isChangingConfigurations();

                if(activity instanceof SplashActivity) {
                    // Finishing here means a later return from the background creates a fresh
                    // splash instead of resuming an old one.
                    activity.finish();
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // A return from the background (count 0) to a non-splash activity opens
                // SplashActivity on top. The first start (-1) and a recreation do not.
                if(activityCount == 0 && !isChangingConfigurations){
                    if(!(activity instanceof SplashActivity)){
                        Intent intent = new Intent(RalteDorApplication.this, SplashActivity.class);
                        // Starting an activity from the application context rather than an
                        // Activity requires FLAG_ACTIVITY_NEW_TASK.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }
                // Only the very first start moves the count off -1, so the check above cannot fire
                // on launch.
                if(activityCount == -1)
                    activityCount = 0;

                activityCount ++;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }


    @Override
    public void onTerminate() {
        super.onTerminate();
        PayManager.onTerminate();
    }
}
