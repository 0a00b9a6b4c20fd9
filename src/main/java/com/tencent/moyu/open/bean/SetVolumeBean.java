/*
 * Reads an optional volume from a JSON string, leaving it 0 when the string is empty, lacks the
 * key or fails to parse.
 */
package com.tencent.moyu.open.bean;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：设置音量
 */
public class SetVolumeBean {

    private int volume;

    public SetVolumeBean(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.has("volume")) {
                // A value that is not a number throws a JSONException, which is caught below, so
                // volume stays 0.
                volume = jsonObject.getInt("volume");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public int getVolume() {
        return volume;
    }
}
