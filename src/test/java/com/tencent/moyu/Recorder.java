/*
 * Turns every callback of the seven listener interfaces it implements into one text line and
 * queues it. Each line is the method name followed by its arguments, separated by spaces. Because
 * one object implements all seven, a single instance can be passed to every SDK entry point, and
 * its lines interleave in arrival order. Tests use drain() when the SDK calls back before its
 * method returns. They use next(), which waits, when the answer may come from another thread.
 */
package com.tencent.moyu;

import static org.junit.Assert.assertNotNull;

import com.tencent.moyu.open.InitializationListener;
import com.tencent.moyu.open.LoginGuestListener;
import com.tencent.moyu.open.LoginQQListener;
import com.tencent.moyu.open.LoginWechatListener;
import com.tencent.moyu.open.ReportListener;
import com.tencent.moyu.open.RewardAdLoadListener;
import com.tencent.moyu.open.RewardAdShowListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** Records every listener call as "name arg arg..." in arrival order, from any thread. */
public class Recorder implements InitializationListener, LoginGuestListener, LoginWechatListener,
        LoginQQListener, ReportListener, RewardAdLoadListener, RewardAdShowListener {
    /**
     * The queue is unbounded, so add never blocks or fails for capacity. LinkedBlockingQueue lets
     * callbacks on any thread add while the test thread polls.
     */
    private final BlockingQueue<String> calls = new LinkedBlockingQueue<>();

    private void add(String name, Object... args) {
        StringBuilder sb = new StringBuilder(name);
        for (Object arg : args) {
            // Each argument is appended through String.valueOf, so null shows as the word null.
            // For example, add("onAdLoaded", "30031") gives "onAdLoaded 30031", and a call with no
            // arguments gives just its name, such as "onCancel".
            sb.append(' ').append(arg);
        }
        calls.add(sb.toString());
    }

    /** The next call, waiting up to 20 seconds for one from another thread. */
    public String next() throws InterruptedException {
        // poll gives null when 20 seconds pass with nothing queued, and the assertion turns that
        // into a test failure instead of a null result.
        String call = calls.poll(20, TimeUnit.SECONDS);
        assertNotNull("no listener call arrived", call);
        return call;
    }

    /** The calls that have come so far. */
    public List<String> drain() {
        List<String> list = new ArrayList<>();
        // drainTo takes only what is queued at this moment, without waiting. A callback still
        // running on another thread is missed, and an empty list means nothing has arrived yet.
        calls.drainTo(list);
        return list;
    }

    @Override public void onSuccess() { add("onSuccess"); }
    /**
     * Both onError overloads record the same name, so their lines differ only in how many
     * arguments follow it.
     */
    @Override public void onError(int errCode, String errMsg) { add("onError", errCode, errMsg); }
    @Override public void onIdentifierOaid(boolean isSupported, String oaid) { add("onIdentifierOaid", isSupported, oaid); }
    @Override public void onIdentifierQimei(String qimei16, String qimei36) { add("onIdentifierQimei", qimei16, qimei36); }
    @Override public void onExchange(String gameAccessToken) { add("onExchange", gameAccessToken); }
    @Override public void onError(int errCode, String errMsg, String detail) { add("onError", errCode, errMsg, detail); }
    @Override public void onAuth(String code) { add("onAuth", code); }
    /**
     * Records the response object's toString, so a JSON answer appears as its text.
     */
    @Override public void onAuth(Object jsonResponse) { add("onAuth", jsonResponse); }
    @Override public void onWarning(int code) { add("onWarning", code); }
    @Override public void onCancel() { add("onCancel"); }
    @Override public void onReported(int eventCode, String eventMessage, long eventUniqueKey) { add("onReported", eventCode, eventMessage, eventUniqueKey); }
    @Override public void onAdCached(String adLogicId) { add("onAdCached", adLogicId); }
    @Override public void onAdLoaded(String adLogicId) { add("onAdLoaded", adLogicId); }
    @Override public void onAdLoadError(int errCode, String errMsg, String reason) { add("onAdLoadError", errCode, errMsg, reason); }
    @Override public void onAdShow(String adLogicId) { add("onAdShow", adLogicId); }
    @Override public void onAdClosed(String adLogicId) { add("onAdClosed", adLogicId); }
    @Override public void onReward(String rewardInfo) { add("onReward", rewardInfo); }
    @Override public void onAdShowError(int errCode, String errMsg, String reason) { add("onAdShowError", errCode, errMsg, reason); }
}
