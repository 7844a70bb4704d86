/*
 * Looks up this app's ID by package name in the bundled rangers.json asset and starts the
 * ByteDance AppLog SDK with it and the manifest channel. init calls getAid first; when no ID is
 * found it logs and returns without starting the SDK. SDK logging follows the debug flag of the
 * build.
 */
package com.raltedor.rangers;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.raltedor.util.AppUtils;
import com.raltedor.util.AssetsUtils;
import com.raltedor.util.LogUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * RalteDorActivity.initMod calls init(Context) by class and method name through reflection, so
 * renaming either breaks that call.
 */
public class Rangers{

    public static void init(Context context) {
        LogUtils.d("巨量初始化开始");
        String channel = AppUtils.getMetaDataValue(context,"APP_CHANNEL");
        String appId = getAid(context);
        if(TextUtils.isEmpty(appId)){
            LogUtils.d("巨量初始化失败  appId 为空");
            return;
        }
        final InitConfig config = new InitConfig(appId, channel);
        config.setUriConfig(0);
        config.setEnablePlay(true);
        AppLog.setEnableLog(AppUtils.isInDebug(context));
        AppLog.init(context, config);
        LogUtils.d("巨量初始化完毕");
    }

    public static String getAid(Context context){

        // Expected asset shape: {"rangersIds":[{"packageName":"com.example.game","appId":"100"}]};
        // the first entry whose packageName equals this app's package wins.
        String json = AssetsUtils.getJson(context, "rangers.json");
        String packageName = AppUtils.getPackageName(context);

        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray rangersIds = jsonObject.getJSONArray("rangersIds");
            if(rangersIds == null || rangersIds.length() == 0)  return "";

            for (int i = 0;i < rangersIds.length(); i ++){
                JSONObject rangersId = rangersIds.getJSONObject(i);
                String idPackageName = rangersId.getString("packageName");
                // A missing appId yields "", which init treats as not found; a missing packageName
                // throws and ends the whole lookup with "".
                String appId = rangersId.optString("appId","");

                if(packageName.equals(idPackageName))
                    return appId;
            }

        }catch (Exception e){
            // An unreadable asset, malformed JSON or absent rangersIds array all land here and
            // give "".
            return "";
        }

        return "";
    }
}
