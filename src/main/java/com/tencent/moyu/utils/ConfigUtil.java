/*
 * Builds a MoyuConfig from one of three sources: a JSON file in the app assets, a JSON string, or
 * the compiled BuildConfig constants plus a channel from the caller. The assets path reads the
 * file through FileUtil and hands its text to the JSON path, so both accept the same upper-case
 * keys. parseChannelIdByJson pulls only CHANNEL_ID out of such JSON.
 */
package com.tencent.moyu.utils;

import android.content.Context;

import com.tencent.moyu.BuildConfig;
import com.tencent.moyu.open.MoyuConfig;

import java.io.InputStream;

import org.json.JSONObject;

public class ConfigUtil {

    /**
     * Returns null when the asset cannot be opened or its JSON cannot be parsed, so callers must
     * check for null.
     */
    public static MoyuConfig buildConfigByAppAssets(Context context, String filename) {
        try {
            InputStream inputStream = context.getResources().getAssets().open(filename);
            String json = FileUtil.readTxtInputStream(inputStream);
            return buildConfigByJson(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Missing keys become empty strings through optString rather than failing, while text that is
     * not a JSON object makes the method return null.
     */
    public static MoyuConfig buildConfigByJson(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            return new MoyuConfig.Builder()
                    .wxAppId(jsonObject.optString("WX_APP_ID"))
                    .qqAppId(jsonObject.optString("QQ_APP_ID"))
                    .buglyAppId(jsonObject.optString("BUGLY_APP_ID"))
                    .beaconAppId(jsonObject.optString("BEACON_APP_KEY"))
                    .ykyAppId(jsonObject.optString("YKY_APP_ID"))
                    .loginAppId(jsonObject.optString("LOGIN_APP_ID"))
                    .secret(jsonObject.optString("SECRET"))
                    .channelId(jsonObject.optString("CHANNEL_ID"))
                    .testEnv(Boolean.parseBoolean(jsonObject.optString("TEST_ENV")))
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Every id and the test environment come from BuildConfig; only the channel comes from the
     * caller.
     */
    public static MoyuConfig buildConfigByBuildConfig(String channelId) {
        return new MoyuConfig.Builder()
                .wxAppId(BuildConfig.WX_APP_ID)
                .qqAppId(BuildConfig.QQ_APP_ID)
                .buglyAppId(BuildConfig.BUGLY_APP_ID)
                .beaconAppId(BuildConfig.BEACON_APP_KEY)
                .ykyAppId(BuildConfig.YKY_APP_ID)
                .loginAppId(BuildConfig.LOGIN_APP_ID)
                .secret(BuildConfig.SECRET)
                .channelId(channelId)
                .testEnv(Boolean.parseBoolean(BuildConfig.TEST_ENV))
                .build();
    }

    /**
     * Returns "" rather than null when the key is absent or the JSON fails to parse.
     */
    public static String parseChannelIdByJson(String json) {
        String value = "";
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("CHANNEL_ID")) {
                value = jsonObject.getString("CHANNEL_ID");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }
}
