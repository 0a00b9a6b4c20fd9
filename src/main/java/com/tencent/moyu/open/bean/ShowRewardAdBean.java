/*
 * Reads the posid of the reward video to show from a JSON string, keeping "30031" when the input
 * is empty, fails to parse or lacks the key; toJsonString writes a posid back in the same
 * {"posid":...} shape.
 */
package com.tencent.moyu.open.bean;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：展示激励视频
 */
public class ShowRewardAdBean {

    private String posId = "30031";

    public ShowRewardAdBean(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.has("posid")) {
                posId = jsonObject.getString("posid");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getPosId() {
        return posId;
    }

    public static String toJsonString(String posId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("posid", posId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
