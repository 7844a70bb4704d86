/*
 * Game activity that hosts the ad banner container and a splash overlay, and starts third-party
 * modules once the phone-state permission is settled. onCreate stores itself in a static field,
 * builds the banner container and splash, hands the handler and container to AdManager, then
 * requests READ_PHONE_STATE. initMod runs at once when the API level is below 23 or the permission
 * is already granted, otherwise only after the user grants it. mHandler moves the banner on the UI
 * thread according to message codes, and the static hideSplash hides the overlay. Lifecycle and
 * activity results are forwarded to AdManager and UShare.
 */
package com.raltedor.sdk;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.raltedor.activity.CCBaseActivity;
import com.raltedor.sdk.ad.AdManager;
import com.raltedor.sdk.platform.Platform;
import com.raltedor.sdk.share.UShare;
import com.raltedor.util.DeviceUtils;
import com.raltedor.util.LogUtils;
import com.raltedor.util.ReflexUtils;

public class RalteDorActivity extends CCBaseActivity {


    /**广告相关的start**************************************************************************************************************************************************************/
    private final int READ_PHONE_STATE_CODE = 100;
    /**
     * Set in onCreate; hideSplash dereferences it without a check, so it relies on onCreate having
     * already run.
     */
    private static RalteDorActivity ralteDorActivity;
    /**
     * Static so that the static hideSplash can reach the overlay.
     */
    private static ViewGroup sSplashView;
    public RelativeLayout mBannerContainer;

    public Bundle mSavedInstanceState;
    /**
     * A Handler built with no Looper argument binds to the thread creating the activity, the main
     * thread, so handleMessage may touch views.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            View adView = null;
            switch (msg.what) {
                case -1: // 关闭 banner
                    mBannerContainer.removeAllViews();
                    break;
                // msg.obj carries a new banner view that replaces the current one; a null obj only
                // repositions the existing child. arg1 is the top percentage passed to
                // getBannerParams.
                case 1: // 显示 banner
                    adView = (View) msg.obj;
                    int top = msg.arg1;
                    if (null != adView) {
                        mBannerContainer.removeAllViews();
                        mBannerContainer.addView(adView, getBannerParams(top));
                    } else {
                        if (mBannerContainer.getChildCount() > 0) {
                            mBannerContainer.getChildAt(0).setLayoutParams(getBannerParams(top));
                        }
                    }
                    mBannerContainer.setVisibility(View.VISIBLE);
                    break;
                case 2: // 调整 banner 位置
                    top = msg.arg1;
                    if (mBannerContainer.getChildCount() > 0) {
                        mBannerContainer.getChildAt(0).setLayoutParams(getBannerParams(top));
                    }
                    mBannerContainer.setVisibility(View.VISIBLE);
                    break;
                case 3: // 隐藏 banner
                    // INVISIBLE keeps the child attached, so a later code 2, or code 1 with null
                    // obj, shows the same banner again.
                    mBannerContainer.setVisibility(View.INVISIBLE);
                    break;
            }
        }
    };


    /**
     * @param top banner 距顶部的距离，占屏幕高度的百分比；小于 0 时贴底显示
     * @return banner 的布局参数
     */
    private RelativeLayout.LayoutParams getBannerParams(int top) {
        int width;
        // In landscape the banner is 60% of the screen width, e.g. 1920 px gives 1152 px; in
        // portrait it wraps its content.
        if (DeviceUtils.isLandScape(this)) {
            width = (int) (DeviceUtils.deviceWidth(this) * 0.6);
        } else {
            width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.WRAP_CONTENT);

        LogUtils.d("top --->" + top);
        if (top < 0) {
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else {
            // Multiplies before dividing so integer math keeps precision, e.g. top 25 on a 1280 px
            // screen gives 1280*25/100 = 320 px.
            int topMargin = DeviceUtils.deviceHeight(this) * top / 100;
            LogUtils.d("topMargin --->" + topMargin);
            params.topMargin = topMargin;
        }

        return params;
    }

    /**广告相关的end**************************************************************************************************************************************************************/

    /**
     * 空实现
     */
    public static void initAd() {
    }

    /**
     * 空实现
     */
    public static void startJS() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.mSavedInstanceState = savedInstanceState;

        ralteDorActivity = this;
        // Must precede AdManager.onCreate, which receives mBannerContainer; before this call the
        // field is still null.
        createAdContainer();

        AdManager.onCreate(savedInstanceState, this, mHandler, mBannerContainer);
        Platform.mActivity = this;
        // Runs last, so modules started by initMod find the ad setup already done.
        requestPermissions();
    }

    /**
     * Reached from requestPermissions when the permission is already granted or not needed, or
     * from onRequestPermissionsResult after a grant.
     */
    private void initMod() {
        LogUtils.d("initMod 函数执行");

        UShare.instance().init(this);

        //  通过反射进行巨量初始化
        ReflexUtils.invokeStaticMethod("com.raltedor.rangers.Rangers", "init", new Class[]{Context.class}, new Context[]{this});

    }

    /**
     * 创建广告容器
     */
    public void createAdContainer() {
        View adView = LayoutInflater.from(this).inflate(R.layout.activity_native_express, null);
        // The layout is added to the base activity's frame first, since findViewById below can
        // only find banner_container once it is attached.
        mFrameLayout.addView(adView);

        mBannerContainer = findViewById(R.id.banner_container);
        mBannerContainer.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mBannerContainer.setLayoutParams(params);

        // TRANSLUCENT gives the GL surface an alpha channel.
        getGLSurfaceView().getHolder().setFormat(PixelFormat.TRANSLUCENT);

        // Created last so that addContentView stacks the splash above the game and banner views.
        createSplash();
    }

    @Override
    public View getAdContainer() {
        return mBannerContainer;
    }


    /**
     * 闪屏
     */
    private void createSplash() {
        // A full-screen image stretched with FIT_XY, added on top of the content; it stays until
        // hidden.
        sSplashView = new RelativeLayout(ralteDorActivity);
        RelativeLayout.LayoutParams m = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        sSplashView.setLayoutParams(m);
        ImageView imageView = new ImageView(ralteDorActivity);
        imageView.setImageResource(R.drawable.splash_slogan_with_bg);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        sSplashView.addView(imageView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ralteDorActivity.addContentView(sSplashView, new WindowManager.LayoutParams(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.FILL_PARENT));
    }

    private void closeSplash() {
        // Unlike hideSplash, this also drops the image view, not just the visibility.
        sSplashView.removeAllViews();
        sSplashView.setVisibility(View.GONE);
    }

    public static void hideSplash() {
        // Posted to the UI thread, so callers on other threads may use it.
        ralteDorActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (sSplashView != null)
                    sSplashView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 广告的生命周期回调
     */
    @Override
    protected void onResume() {
        super.onResume();
        AdManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdManager.onPause();
    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UShare.instance().onResult(requestCode, resultCode, data);
    }

    /**
     * 请求权限
     */
    private void requestPermissions() {
        // Below Android 6.0 dangerous permissions are granted at install, so no runtime request is
        // needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                // The answer arrives asynchronously in onRequestPermissionsResult with this
                // request code.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, READ_PHONE_STATE_CODE);
            } else {
                initMod();
            }
        } else {
            initMod();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // On denial only the toast appears; initMod does not run for this activity instance.
            case READ_PHONE_STATE_CODE:  //权限请求的唯一码
                //grantResults 下标0对应 phone 权限，权限通过时返回0
                if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    //已授权
                    initMod();
                else
                    //未授权
                    Toast.makeText(getApplicationContext(), "获取位置权限失败，请手动开启", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

}
