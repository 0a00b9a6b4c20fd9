/*
 * Runs guest login against a local login server that each test starts and tearDown stops. The
 * secret the server holds decides whether the SDK's signed request is accepted, and each answer
 * reaches the Recorder as an onExchange line.
 */
package com.tencent.moyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.tencent.moyu.open.MoyuManager;
import com.tencent.moyu.stub.LoginServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuestLoginTest {
    private LoginServer server;

    @Before
    public void setUp() {
        TestSdk.init();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void guestLoginGetsOneTokenPerDeviceId() throws Exception {
        server = TestSdk.startServer(TestSdk.SECRET);
        Recorder recorder = new Recorder();
        // Logging in again with the same device id yields the same token, which TestSdk.exchanged
        // derives from channel none and that id.
        assertTrue(MoyuManager.loginGuest(recorder));
        String first = recorder.next();
        assertEquals(TestSdk.exchanged("none", MoyuManager.getUUID(false)), first);
        assertTrue(MoyuManager.loginGuest(recorder));
        assertEquals(first, recorder.next());

        // Renewing the id changes the token, which now matches the exchange for the new id.
        String uuid = MoyuManager.getUUID(true);
        assertTrue(MoyuManager.loginGuest(recorder));
        String renewed = recorder.next();
        assertNotEquals(first, renewed);
        assertEquals(TestSdk.exchanged("none", uuid), renewed);
    }

    @Test
    public void aRequestSignedWithAnotherSecretIsRefused() throws Exception {
        // The server holds a different secret, so it rejects the signature; the SDK still reports
        // through onExchange with the error JSON, not through onError.
        server = TestSdk.startServer("another-secret");
        Recorder recorder = new Recorder();
        assertTrue(MoyuManager.loginGuest(recorder));
        assertEquals("onExchange {\"error\":\"bad signature\"}", recorder.next());
    }
}
