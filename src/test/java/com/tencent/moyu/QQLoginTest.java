/*
 * Exercises QQ login through a host activity that forwards onActivityResult to the SDK. Each login
 * starts an activity for a result, carrying the configured app id, and the test feeds the reply
 * back through Robolectric's shadow, so the SDK receives it as a real host would pass it on.
 * Results reach the Recorder as onAuth, onCancel, onWarning or onError, or as the exchanged token
 * when an exchange is requested and a login server is running.
 */
package com.tencent.moyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.tencent.moyu.open.MoyuManager;
import com.tencent.moyu.stub.LoginServer;
import com.tencent.tauth.d;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class QQLoginTest {
    /** A game's activity: it hands every result to the SDK. */
    public static class HostActivity extends Activity {
        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // The reply returns to the host activity, not to the SDK, so without this forwarding
            // no listener would ever be called.
            MoyuManager.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    private static final String OPENID_RESPONSE = "{\"openid\":\"qq-open-1\",\"access_token\":\"t\"}";
    private final Recorder recorder = new Recorder();
    private HostActivity host;

    @Before
    public void setUp() {
        TestSdk.init();
        host = Robolectric.buildActivity(HostActivity.class).setup().get();
    }

    /** Starts a login from the host and hands QQ's result back to it. */
    private void loginAndAnswer(boolean exchange, int resultCode, Intent data) {
        assertTrue(MoyuManager.loginQQ(host, exchange, recorder));
        // The request the SDK started is taken so that the reply carries its request code; a reply
        // with any other code is ignored, as the last test shows.
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        assertEquals("qq-app", request.intent.getStringExtra(d.EXTRA_APP_ID));
        shadowOf(host).callOnActivityResult(request.requestCode, resultCode, data);
    }

    @Test
    public void anOpenidAuthorisesAndIsExchangedForAToken() throws Exception {
        // Without an exchange, the raw response reaches onAuth unchanged.
        loginAndAnswer(false, Activity.RESULT_OK, new Intent().putExtra(d.EXTRA_RESPONSE, OPENID_RESPONSE));
        assertEquals("onAuth " + OPENID_RESPONSE, recorder.next());

        // With an exchange, the openid is sent under channel qq, and the token matches
        // TestSdk.exchanged for that pair.
        LoginServer server = TestSdk.startServer(TestSdk.SECRET);
        try {
            loginAndAnswer(true, Activity.RESULT_OK, new Intent().putExtra(d.EXTRA_RESPONSE, OPENID_RESPONSE));
            assertEquals(TestSdk.exchanged("qq", "qq-open-1"), recorder.next());
        } finally {
            server.stop();
        }
    }

    @Test
    public void cancelWarningAndErrorReachTheListener() throws Exception {
        loginAndAnswer(false, Activity.RESULT_CANCELED, null);
        assertEquals("onCancel", recorder.next());
        // A response with no openid gives onWarning carrying the result code.
        loginAndAnswer(false, Activity.RESULT_OK, new Intent().putExtra(d.EXTRA_RESPONSE, "{\"ret\":0}"));
        assertEquals("onWarning " + Activity.RESULT_OK, recorder.next());
        // The error extras carry code, message and detail, which arrive at onError in that order.
        loginAndAnswer(false, Activity.RESULT_OK, new Intent().putExtra(d.EXTRA_ERROR_CODE, -6)
                .putExtra(d.EXTRA_ERROR_MSG, "network").putExtra(d.EXTRA_ERROR_DETAIL, "timeout"));
        assertEquals("onError -6 network timeout", recorder.next());
    }

    @Test
    public void aResultForAnotherRequestReachesNoListener() {
        assertTrue(MoyuManager.loginQQ(host, false, recorder));
        // 12345 is not the code the SDK used, so no callback is recorded.
        shadowOf(host).callOnActivityResult(12345, Activity.RESULT_OK,
                new Intent().putExtra(d.EXTRA_RESPONSE, OPENID_RESPONSE));
        assertEquals(0, recorder.drain().size());
    }
}
