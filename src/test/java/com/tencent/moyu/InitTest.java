/*
 * Walks init through its failures and then its success in one sequence, because the SDK's state is
 * process-wide. Before init, login and reports return false and the device id is empty. A null
 * config, and then a config passed from another thread, each report SDK_INIT_ERROR.
 */
package com.tencent.moyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.tencent.moyu.constant.GlobalError;
import com.tencent.moyu.open.MoyuConfig;
import com.tencent.moyu.open.MoyuManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InitTest {
    private static final String INIT_ERROR = "onError " + GlobalError.SDK_INIT_ERROR.err + " " + GlobalError.SDK_INIT_ERROR.msg;

    @Test
    public void initStartsTheModulesAndReportsSuccessOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Recorder recorder = new Recorder();
        // These run before any init, so they show what an uninitialized SDK returns.
        assertFalse(MoyuManager.loginGuest(recorder));
        assertFalse(MoyuManager.reportEvent("start", null, recorder));
        assertEquals("", MoyuManager.getUUID(false));

        MoyuManager.init(app, null, recorder);
        assertEquals(INIT_ERROR, recorder.next());
        MoyuConfig config = new MoyuConfig.Builder().ykyAppId("30001").beaconAppId("beacon").build();
        // The same config succeeds later on the test's own thread, so this failure comes from
        // calling init from another thread.
        Thread worker = new Thread(() -> MoyuManager.init(app, config, recorder));
        worker.start();
        worker.join();
        assertEquals(INIT_ERROR, recorder.next());
        assertFalse(MoyuManager.isInitSuccess());

        // A step that throws fails this init; the next one starts every module again.
        Recorder throwing = new Recorder() {
            // Throwing from the first init callback makes init report SDK_INIT_EXCEPTION to that
            // same listener and leaves the SDK uninitialized.
            @Override public void onIdentifierQimei(String qimei16, String qimei36) { throw new IllegalStateException(); }
        };
        MoyuManager.init(app, config, throwing);
        assertEquals("onError " + GlobalError.SDK_INIT_EXCEPTION.err + " " + GlobalError.SDK_INIT_EXCEPTION.msg, throwing.next());
        assertFalse(MoyuManager.isInitSuccess());

        MoyuManager.init(app, config, recorder);
        // Success arrives after three calls: qimei in its 16-character and 36-character forms,
        // oaid reported unsupported with an empty id, then onSuccess.
        assertTrue(MoyuManager.isInitSuccess());
        List<String> calls = recorder.drain();
        assertEquals(3, calls.size());
        assertTrue(calls.get(0), calls.get(0).matches("onIdentifierQimei [0-9a-f]{16} [0-9a-f-]{36}"));
        assertEquals("onIdentifierOaid false ", calls.get(1));
        assertEquals("onSuccess", calls.get(2));
    }
}
