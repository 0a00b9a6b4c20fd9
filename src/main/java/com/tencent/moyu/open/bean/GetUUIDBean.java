/*
 * Parses a JSON request whose integer "reset" field equal to 1 turns on a reset flag, and builds
 * the JSON reply that carries a uuid string. Empty input, input that fails to parse, or a missing
 * key leaves the flag false.
 */
package com.tencent.moyu.open.bean;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class GetUUIDBean {

    private boolean reset;

    public GetUUIDBean(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.has("reset")) {
                // Only the value 1 counts as true; 0, 2 or -1 all give false, and a value that
                // cannot be read as an integer throws and is caught below.
                reset = jsonObject.getInt("reset") == 1;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public boolean isReset() {
        return reset;
    }


    public static String toJsonString(String uuid) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uuid", uuid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

}
