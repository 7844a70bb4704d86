/*
 * Forwards analytics calls from the IStat interface to the TalkingData game-analytics SDK. init
 * starts the SDK with the app ID and the channel read from manifest metadata, then registers an
 * account keyed by the device ID. onEvent turns a JSON array of key/value objects into a map for
 * one custom event, and the three mission methods report a mission's begin, completion or failure.
 * Each reporting method returns without calling the SDK when its required string is empty.
 */
package com.raltedor.analysis;

import android.content.Context;

import com.raltedor.util.AppUtils;
import com.raltedor.util.DeviceUtils;
import com.raltedor.util.LogUtils;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAMission;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TalkingStat implements IStat {

    @Override
    public void init(Context context) {
        String channel = AppUtils.getMetaDataValue(context,"APP_CHANNEL");
        LogUtils.d("talkingId:"+StatId.APP_ID);
        LogUtils.d("channel:"+channel);
        TalkingDataGA.init(context, StatId.APP_ID, channel);

        String userName = DeviceUtils.getDeviceId(context);
        // An empty device ID is replaced by a fixed placeholder so setAccount is not given an
        // empty name.
        if(userName.isEmpty()) userName = "unknow user";

        TDGAAccount account = TDGAAccount.setAccount(userName);
        account.setAccountType(TDGAAccount.AccountType.ANONYMOUS); // 设置账号类型
        account.setLevel(1);
        account.setGameServer("国服1");
        account.setAccountName("player@example.com");
        account.setAccountType(TDGAAccount.AccountType.QQ);
        account.setAge(18);
        account.setGender(TDGAAccount.Gender.MALE);

    }

    @Override
    public void onEvent(String activeName, String paramsJson) {
        // Empty name or payload skips the event; a null argument throws here instead, since
        // isEmpty is called on it.
        if(activeName.isEmpty() || paramsJson.isEmpty()) return;

        try {
            Map<String, Object> params = new HashMap<>();
            // Expected shape, e.g. [{"eventKey":"level","eventValue":"3"}] gives the map
            // {level=3}; a repeated eventKey keeps the later value.
            JSONArray array = new JSONArray(paramsJson);
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                String key = jsonObject.getString("eventKey");
                String value = jsonObject.getString("eventValue");
                LogUtils.d("key:"+key+"   value:"+value);
                params.put(key, value);
            }
            TalkingDataGA.onEvent(activeName, params);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    @Override
    public void onBegin(String missionId) {
        LogUtils.d("onCompleted   missionId:"+missionId);
        if(missionId.isEmpty()) return;
        LogUtils.d("onBegin   missionId:"+missionId);
        TDGAMission.onBegin(missionId);
    }

    @Override
    public void onCompleted(String missionId) {
        LogUtils.d("onCompleted   missionId:"+missionId);
        if(missionId.isEmpty()) return;
        TDGAMission.onCompleted(missionId);
    }

    @Override
    public void onFailed(String missionId, String cause) {
        LogUtils.d("onFailed   missionId:"+missionId+"    cause:"+cause);
        if(missionId.isEmpty()) return;
        TDGAMission.onFailed(missionId, cause.isEmpty()?"":cause);
    }
}
