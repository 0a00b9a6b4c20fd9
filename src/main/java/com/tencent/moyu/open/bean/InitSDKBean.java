/*
 * Keeps the raw JSON string given at init and reads its integer CONFIG_TYPE, which stays 0 when
 * the input is empty, lacks the key or fails to parse. Two static helpers build the JSON strings
 * for device identifiers: qimei16 with qimei36, and an oaid with its support flag.
 */
package com.tencent.moyu.open.bean;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class InitSDKBean {

    private String data;
    private int configType;

    public InitSDKBean(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }

        try {
            // Stored before parsing, so getData returns the input even when it is not valid JSON.
            this.data = data;
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.has("CONFIG_TYPE")) {
                configType = jsonObject.getInt("CONFIG_TYPE");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public int getConfigType() {
        return configType;
    }

    public String getData() {
        return data;
    }

    public static String toJsonStringByQimei(String qimei16, String qimei36) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("qimei16", qimei16);
            jsonObject.put("qimei36", qimei36);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    public static String toJsonStringByOaid(boolean support, String oaid) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The flag is written as the string "1" or "0", not as a JSON boolean, so readers must
            // compare text.
            jsonObject.put("support", support ? "1" : "0");
            jsonObject.put("oaid", oaid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
