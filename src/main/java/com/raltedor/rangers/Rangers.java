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
        // A package with no matching entry leaves AppLog uninitialised.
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

    /**
     * Returns the appId of the first rangers.json entry whose packageName equals the running
     * package. Returns "" when nothing matches, when an entry has no appId, or when the JSON or
     * the rangersIds array fails to parse.
     */
    public static String getAid(Context context){

        String jsonName = AssetsUtils.getJson(context, "rangers.json");
        String packageName = AppUtils.getPackageName(context);

        try {
            JSONObject jsonObject = new JSONObject(jsonName);
            JSONArray rangersIds = jsonObject.getJSONArray("rangersIds");
            if(rangersIds == null || rangersIds.length() == 0)  return "";

            for (int i = 0;i < rangersIds.length(); i ++){
                JSONObject jsonObject1 = rangersIds.getJSONObject(i);
                String packageName1 = jsonObject1.getString("packageName");
                String appId = jsonObject1.optString("appId","");

                if(packageName.equals(packageName1))
                    return appId;
            }

        }catch (Exception e){
            return "";
        }

        return "";
    }
}
