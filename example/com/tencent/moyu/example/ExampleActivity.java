/*
 * Runs one pass through the SDK's public calls when the activity is created, and serves as every
 * listener those calls answer to, printing each callback. onCreate initializes first, with config
 * type 1 and an inline JSON config. It then reads the device id, starts a guest login, reports an
 * event, preloads a reward ad, sets the volume and vibrates. The ad path chains: when onAdLoaded
 * arrives, the same ad id is shown at once. Either guest login outcome counts down loginDone, so a
 * caller on another thread can wait for it.
 */
package com.tencent.moyu.example;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.moyu.open.InitializationListener;
import com.tencent.moyu.open.LoginGuestListener;
import com.tencent.moyu.open.MoyuManager;
import com.tencent.moyu.open.ReportListener;
import com.tencent.moyu.open.RewardAdLoadListener;
import com.tencent.moyu.open.RewardAdShowListener;

import java.util.Collections;
import java.util.concurrent.CountDownLatch;

/**
 * A game's activity, reduced to what it asks of the SDK. It prints each result.
 */
public class ExampleActivity extends Activity implements InitializationListener, LoginGuestListener,
        ReportListener, RewardAdLoadListener, RewardAdShowListener {
    /**
     * Package-visible so a runner in this package can register the same app id and secret with the
     * login server it starts; GuestLoginTest shows a server holding a different secret refusing
     * the signature.
     */
    static final String LOGIN_APP_ID = "example-game";
    static final String SECRET = "example-secret";
    /**
     * Built by concatenation, so the two constants above must contain no quotes or backslashes or
     * the JSON no longer parses.
     */
    private static final String CONFIG = "{\"LOGIN_APP_ID\":\"" + LOGIN_APP_ID + "\",\"SECRET\":\"" + SECRET
            + "\",\"YKY_APP_ID\":\"30001\",\"BEACON_APP_KEY\":\"example-beacon\",\"CHANNEL_ID\":\"example\"}";

    /** Counted down when the guest login, which answers on another thread, has its result. */
    final CountDownLatch loginDone = new CountDownLatch(1);

    private static void print(String line) {
        System.out.println("[example] " + line);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Init must come first: before it, guest login and reports return false and getUUID
        // returns an empty string. Config type 1 takes its keys from the JSON string passed here.
        MoyuManager.init(this, 1, CONFIG, this);
        // false keeps the stored id; true would replace it and so change the guest token.
        print("device id: " + MoyuManager.getUUID(false));
        // The answer comes later on the HTTP dispatcher thread, through onExchange or the
        // three-argument onError.
        MoyuManager.loginGuest(this);
        MoyuManager.reportEvent("game_start", Collections.singletonMap("level", "1"), this);
        // These are the same values the load-ad bean falls back to when its JSON omits them:
        // position 30031, count 1, reward time -1, trigger 5, not muted.
        MoyuManager.preloadRewardAd("30031", 1, -1, 5, false, this);
        // The percent is scaled onto the music stream's maximum and truncated: with a maximum of
        // 15, 60 gives 9.
        print("volume 60%: " + MoyuManager.setVolume(60));
        // By the patterns DeviceTest checks, this plays two pairs, each a 500 ms pause followed by
        // a 1000 ms vibration, once.
        print("vibrate twice: " + MoyuManager.shakeDevice(0, 2, 2));
    }

    /**
     * Init answers in the order InitTest records: qimei, then oaid, then this success; a failed
     * init calls the two-argument onError instead.
     */
    @Override public void onSuccess() { print("init: success"); }
    @Override public void onError(int errCode, String errMsg) { print("init: error " + errCode + " " + errMsg); }
    @Override public void onIdentifierOaid(boolean isSupported, String oaid) { print("oaid supported: " + isSupported); }
    @Override public void onIdentifierQimei(String qimei16, String qimei36) { print("qimei: " + qimei36); }

    /**
     * A refused signature also arrives here, with the server's JSON error text as the token, so
     * reaching this method does not prove the login succeeded.
     */
    @Override
    public void onExchange(String gameAccessToken) {
        print("guest login: " + gameAccessToken);
        // Both login paths count down, so a waiter is released on failure as well as on success.
        loginDone.countDown();
    }

    @Override
    public void onError(int errCode, String errMsg, String detail) {
        print("guest login: error " + errCode + " " + errMsg + " " + detail);
        loginDone.countDown();
    }

    /**
     * Success carries code 0 and a new key for each report; an empty event name gives code -2 and
     * key 0.
     */
    @Override public void onReported(int eventCode, String eventMessage, long eventUniqueKey) { print("report: code " + eventCode + ", event id " + eventUniqueKey); }
    @Override public void onAdCached(String adLogicId) { print("ad cached: " + adLogicId); }
    @Override public void onAdLoadError(int errCode, String errMsg, String reason) { print("ad load error: " + errCode + " " + errMsg); }

    @Override
    public void onAdLoaded(String adLogicId) {
        print("ad loaded: " + adLogicId);
        // Showing from inside the load callback uses the id just loaded, so no second lookup is
        // needed.
        print("ad shown: " + MoyuManager.showRewardAd(adLogicId, this));
    }

    @Override public void onAdShow(String adLogicId) { print("ad show: " + adLogicId); }
    @Override public void onReward(String rewardInfo) { print("ad reward: " + rewardInfo); }
    @Override public void onAdClosed(String adLogicId) { print("ad closed: " + adLogicId); }
    @Override public void onAdShowError(int errCode, String errMsg, String reason) { print("ad show error: " + errCode + " " + errMsg); }
}
