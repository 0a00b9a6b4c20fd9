/*
 * Parses an event report request into an event name taken from event_code, defaulting to
 * "unknown", and a flat string map built from the params field, which may be a nested object or
 * JSON text.
 */
package com.tencent.moyu.open.bean;

import android.text.TextUtils;

import com.tencent.moyu.utils.JsonUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportEventBean {

    private String eventName = "unknown";
    private Map<String, String> params = new HashMap<>();


    public ReportEventBean(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.has("event_code")) {
                eventName = jsonObject.getString("event_code");
            }
            // optString yields "" when params is absent, which Json2StringMap turns into an empty
            // map; a nested object comes back as its JSON text, so both forms parse the same way.
            String str = jsonObject.optString("params");
            params = JsonUtil.Json2StringMap(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getEventName() {
        return eventName;
    }

    public Map<String, String> getParams() {
        return this.params;
    }
}
