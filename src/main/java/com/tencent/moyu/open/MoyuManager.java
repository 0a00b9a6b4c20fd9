/*
 * Static public entry point for the SDK: every method forwards to the MoyuCenter singleton and
 * returns its result unchanged, so the behaviour lives there. The env and moyuAppId overload of
 * init first has MoyuCenter build a MoyuConfig, then follows the same path as the overload that
 * takes a config. handleAuthWechat and onActivityResult pass callback data from the platform on to
 * MoyuCenter.
 */
package com.tencent.moyu.open;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.moyu.MoyuCenter;

import java.util.Map;

public class MoyuManager {

    public static void handleAuthWechat(BaseResp resp) {
        MoyuCenter.get().handleAuthWechat(resp);
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        MoyuCenter.get().onActivityResult(activity, requestCode, resultCode, data);
    }

    public static MoyuConfig getConfig() {
        return MoyuCenter.get().getConfig();
    }

    public static boolean isSafeBundle(Intent intent) {
        return MoyuCenter.get().isSafeBundle(intent);
    }

    /**
     * Reports MoyuCenter's init-ready flag.
     */
    public static boolean isInitSuccess() {
        return MoyuCenter.get().isInitReady();
    }

    /**
     * Convenience overload: MoyuCenter derives the config from env and the app id, and it is then
     * handled exactly like a config built by the caller.
     */
    public static void init(Context context, int env, String moyuAppId, InitializationListener listener) {
        MoyuConfig config = MoyuCenter.get().buildConfigByType(context, env, moyuAppId);
        init(context, config, listener);
    }

    public static void init(Context context, MoyuConfig config, InitializationListener listener) {
        MoyuCenter.get().init(context, config, listener);
    }


    /**
     * 获取设备唯一标识码
     *
     * @param refresh 是否刷新重新生成
     * @return 返回uuid
     */
    public static String getUUID(boolean refresh) {
        return MoyuCenter.get().getUUID(refresh);
    }

    public static boolean setVolume(int volume) {
        return MoyuCenter.get().setVolume(volume);
    }

    public static boolean shakeDevice(long milli, int type, int shakeTime) {
        return MoyuCenter.get().shakeDevice(milli, type, shakeTime);
    }

    public static boolean loginWechat(boolean exchange, LoginWechatListener listener) {
        return MoyuCenter.get().loginWechat(exchange, listener);
    }

    public static boolean loginQQ(Activity activity, boolean exchange, LoginQQListener listener) {
        return MoyuCenter.get().loginQQ(activity, exchange, listener);
    }

    public static boolean loginGuest(LoginGuestListener listener) {
        return MoyuCenter.get().loginGuest(listener);
    }

    public static boolean reportEvent(String name, Map<String, String> eventInfo, ReportListener listener) {
        return MoyuCenter.get().reportEvent(name, eventInfo, listener);
    }

    /**
     * The ad options and listener are passed to MoyuCenter unchanged, and its boolean result is
     * returned.
     */
    public static boolean preloadRewardAd(String logicId, int adCount, int rewardTime, int rewardTrigger, boolean autoMute, RewardAdLoadListener listener) {
        return MoyuCenter.get().preloadRewardAd(logicId, adCount, rewardTime, rewardTrigger, autoMute, listener);
    }

    public static boolean showRewardAd(String logicId, RewardAdShowListener listener) {
        return MoyuCenter.get().showRewardAd(logicId, listener);
    }
}
