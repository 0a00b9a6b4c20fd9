package com.tencent.moyu.example;

import static org.junit.Assert.assertTrue;

import com.tencent.moyu.stub.LoginServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

/**
 * Starts the example under Robolectric, the Android host here, with the stand-in login server
 * running: mvn -B test -Dtest=ExampleRun
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {
    @Test
    public void run() throws Exception {
        // The server accepts only requests signed with this app id's secret, the same pair the
        // activity's config carries.
        LoginServer server = new LoginServer(Collections.singletonMap(ExampleActivity.LOGIN_APP_ID, ExampleActivity.SECRET));
        server.start();
        try {
            ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
            // setup() runs onCreate, which starts the login. Either result ends the wait.
            assertTrue("no guest login result", activity.loginDone.await(20, TimeUnit.SECONDS));
        } finally {
            server.stop();
        }
    }
}
