/*
 * Reads reward-video preload options from a JSON string, where each key replaces its field default
 * only when present, so an empty or partial request still yields usable values. A static helper
 * writes a posid back in the same {"posid":...} shape the constructor reads.
 */
package com.tencent.moyu.open.bean;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：预加载激励视频广告 入参
 */
public class LoadRewardAdBean {

    private String posId = "30031";

    private int count = 1;

    private int rewardTime = -1;

    private int rewardTrigger = 5;
    /**
     * true 静默 false 不静默
     */
    private boolean autoMute = false;

    public LoadRewardAdBean(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        try {
            // Keys are read in order and the first value that cannot be converted aborts the rest:
            // {"posid":"7","count":"x","reward_time":30} keeps posId "7" but leaves count 1 and
            // rewardTime -1.
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.has("posid")) {
                posId = jsonObject.getString("posid");
            }
            if (jsonObject.has("count")) {
                count = jsonObject.getInt("count");
            }
            if (jsonObject.has("reward_time")) {
                rewardTime = jsonObject.getInt("reward_time");
            }
            if (jsonObject.has("reward_trigger")) {
                rewardTrigger = jsonObject.getInt("reward_trigger");
            }
            if (jsonObject.has("is_muted")) {
                // Only 1 mutes; any other integer leaves autoMute false.
                autoMute = jsonObject.getInt("is_muted") == 1;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    public int getCount() {
        return count;
    }

    public String getPosId() {
        return posId;
    }

    public int getRewardTime() {
        return rewardTime;
    }

    public int getRewardTrigger() {
        return rewardTrigger;
    }

    public boolean isAutoMute() {
        return autoMute;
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
