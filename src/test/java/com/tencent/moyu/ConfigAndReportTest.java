/*
 * Checks under Robolectric how init picks its configuration for each config type, and how event
 * reports are answered. A Recorder listener turns each callback into a text line, which the
 * assertions read back in order.
 */
package com.tencent.moyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.tencent.moyu.constant.GlobalError;
import com.tencent.moyu.open.MoyuConfig;
import com.tencent.moyu.open.MoyuManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ConfigAndReportTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Recorder recorder = new Recorder();

    @Test
    public void eachConfigTypeReadsItsOwnSource() throws Exception {
        // Type 1 reads its keys from the JSON string, and the text "true" for TEST_ENV turns on
        // the test environment. The app version is not in this JSON.
        MoyuManager.init(app, 1, "{\"WX_APP_ID\":\"wx-json\",\"SECRET\":\"s1\",\"TEST_ENV\":\"true\"}", recorder);
        assertTrue(MoyuManager.isInitSuccess());
        MoyuConfig config = MoyuManager.getConfig();
        assertEquals("wx-json", config.getWxAppId());
        assertEquals("s1", config.getSecret());
        assertTrue(config.isTestEnv());
        assertEquals("1.0.1", config.getAppVersion());

        // Type 2 ignores the string, null here, and reads another source whose values end in
        // _asset and whose test flag is off.
        MoyuManager.init(app, 2, null, recorder);
        config = MoyuManager.getConfig();
        assertEquals("wx_moyu_asset", config.getWxAppId());
        assertEquals("beacon_moyu_asset", config.getBeaconAppId());
        assertEquals("asset_channel", config.getChannelId());
        assertFalse(config.isTestEnv());

        // Type 0 keeps CHANNEL_ID from the JSON but drops WX_APP_ID, which reads back as an empty
        // string.
        MoyuManager.init(app, 0, "{\"CHANNEL_ID\":\"ch-7\",\"WX_APP_ID\":\"ignored\"}", recorder);
        config = MoyuManager.getConfig();
        assertEquals("ch-7", config.getChannelId());
        assertEquals("", config.getWxAppId());

        // Earlier callbacks are drained so that next returns the failure caused by the unparseable
        // string, reported as SDK_INIT_ERROR.
        recorder.drain();
        MoyuManager.init(app, 1, "not json", recorder);
        GlobalError error = GlobalError.SDK_INIT_ERROR;
        assertEquals("onError " + error.err + " " + error.msg, recorder.next());
    }

    @Test
    public void reportsGetTheirOwnIdsAndAnEmptyNameIsRefused() throws Exception {
        TestSdk.init();
        assertTrue(MoyuManager.reportEvent("level_up", Collections.singletonMap("level", "3"), recorder));
        String first = recorder.next();
        // The line holds code, message and key separated by spaces, so the empty success message
        // leaves two spaces before the numeric key.
        assertTrue(first, first.matches("onReported 0  \\d+"));
        // Null params are still reported, and the same event name gets a different key, as the
        // inequality below checks.
        MoyuManager.reportEvent("level_up", null, recorder);
        String second = recorder.next();
        assertTrue(second, second.matches("onReported 0  \\d+"));
        assertNotEquals(first, second);

        // An empty name is refused with code -2, its message, and key 0.
        MoyuManager.reportEvent("", null, recorder);
        assertEquals("onReported -2 event name is empty 0", recorder.next());
    }
}
