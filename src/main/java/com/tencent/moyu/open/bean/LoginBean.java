/*
 * Reads whether a login request sets exchange_key to 1, and builds the login payloads for two
 * channels: a code wrapped as {"channel":"wx","code":...}, and a "qq" result whose own fields are
 * kept with a channel key added.
 */
package com.tencent.moyu.open.bean;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginBean {

    private boolean exchangeKey = false;

    public LoginBean(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.has("exchange_key")) {
                exchangeKey = jsonObject.getInt("exchange_key") == 1;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public boolean isExchangeKey() {
        return exchangeKey;
    }

    public static String toJsonStringByWechat(String code) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("channel", "wx");
            jsonObject.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Accepts either a JSON string or a JSONObject; any other type, null, or a string that fails
     * to parse falls back to an empty object, so the result is at least {"channel":"qq"}.
     */
    public static String toJsonStringByQQ(Object result) {
        JSONObject jsonObject = null;
        try {
            if (result instanceof String)
                jsonObject = new JSONObject((String) result);
            else if (result instanceof JSONObject)
                jsonObject = (JSONObject) result;
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (jsonObject == null)
                jsonObject = new JSONObject();
            // Written last, so a "channel" field already present in the result is replaced with
            // "qq".
            jsonObject.put("channel", "qq");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
