/*
 * Reads vibration options from JSON, a duration as a long and a style and repeat count as ints,
 * each replacing its default of 0, 1 or 1 only when its key is present. Empty input or input that
 * fails to parse keeps the defaults.
 */
package com.tencent.moyu.open.bean;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：设备震动
 */
public class ShakeDeviceBean {

    private long duration = 0;     //震动持续时间

    private int style = 1;

    private int times = 1;      //重复次数

    public ShakeDeviceBean(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        try {
            // A value that cannot be read as a number stops parsing, so later keys keep their
            // defaults while keys read earlier stay set.
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.has("duration")) {
                duration = jsonObject.getLong("duration");
            }
            if (jsonObject.has("style")) {
                style = jsonObject.getInt("style");
            }
            if (jsonObject.has("times")) {
                times = jsonObject.getInt("times");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public long getDuration() {
        return duration;
    }

    public int getStyle() {
        return style;
    }

    public int getTimes() {
        return times;
    }
}
