/*
 * Drives WeChat sign-in end to end under Robolectric. login() starts a request and reads the
 * intent sent toward WeChat to get its state. answer() plays WeChat's reply by starting the agent
 * activity with matching extras. Results are read with next(), which waits, rather than drain. The
 * token exchange is checked only while a LoginServer runs. The test ends with a replayed answer, a
 * cancel and an error.
 */
package com.tencent.moyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.moyu.constant.GlobalError;
import com.tencent.moyu.module.login.WechatAgentActivity;
import com.tencent.moyu.open.MoyuManager;
import com.tencent.moyu.stub.LoginServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WechatLoginTest {
    private final Recorder recorder = new Recorder();

    /** Starts a login and gives the state of the request that reached WeChat. */
    private String login(boolean exchange) {
        assertTrue(MoyuManager.loginWechat(exchange, recorder));
        // Robolectric's getNextStartedActivity removes the oldest started intent, so each login's
        // request is consumed here and a later call does not see it again.
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("wx-app", request.getStringExtra(WXAPIFactory.EXTRA_APP_ID));
        // The state ties an answer to its request, and answer() sends it back unchanged.
        return request.getStringExtra(WXAPIFactory.EXTRA_STATE);
    }

    /** WeChat's answer, delivered as Android starts the agent activity with it. */
    private void answer(String state, int errCode, String errStr, String code) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WechatAgentActivity.class)
                .putExtra(WXAPIFactory.EXTRA_TYPE, ConstantsAPI.COMMAND_SENDAUTH)
                .putExtra(WXAPIFactory.EXTRA_STATE, state)
                .putExtra(WXAPIFactory.EXTRA_ERR_CODE, errCode)
                .putExtra(WXAPIFactory.EXTRA_ERR_STR, errStr)
                .putExtra(WXAPIFactory.EXTRA_CODE, code);
        // Only create() is run on the built activity, which is enough here for the answer to reach
        // the recorder.
        Robolectric.buildActivity(WechatAgentActivity.class, intent).create();
    }

    /**
     * One method: the SDK keeps the first test's application, whose started activities a later
     * test of the same class could not read.
     */
    @Test
    public void wechatAnswersReachTheListener() throws Exception {
        TestSdk.init();
        answer(login(false), BaseResp.ErrCode.ERR_OK, null, "wx-code-1");
        assertEquals("onAuth wx-code-1", recorder.next());

        // The server uses TestSdk.SECRET, the secret the SDK was started with, so the request's
        // signature checks out instead of getting a 401.
        LoginServer server = TestSdk.startServer(TestSdk.SECRET);
        try {
            answer(login(true), BaseResp.ErrCode.ERR_OK, null, "wx-code-2");
            // The expected line uses the server's own token formula, with plat wx and the WeChat
            // code as the account key.
            assertEquals(TestSdk.exchanged("wx", "wx-code-2"), recorder.next());
        } finally {
            // Stopping in finally frees port 443 even when the assertion fails.
            server.stop();
        }

        // the same answer delivered again is refused
        String state = login(false);
        answer(state, BaseResp.ErrCode.ERR_OK, null, "wx-code");
        assertEquals("onAuth wx-code", recorder.next());
        login(false);
        // The state already answered above is delivered again against the newer login and is
        // refused. The detail is empty, which gives the trailing space.
        answer(state, BaseResp.ErrCode.ERR_OK, null, "wx-code");
        GlobalError error = GlobalError.SDK_LOGIN_WECHAT_DATA_ERROR;
        assertEquals("onError " + error.err + " " + error.msg + " ", recorder.next());

        // A user cancel maps to onCancel, not onError.
        answer(login(false), BaseResp.ErrCode.ERR_USER_CANCEL, null, null);
        assertEquals("onCancel", recorder.next());
        // Any other code is passed on as the error code with WeChat's error text, again with an
        // empty detail.
        answer(login(false), -4, "auth denied", null);
        assertEquals("onError -4 auth denied ", recorder.next());
    }
}
