/*
 * Checks how JJBDataConverter turns bridge JSON strings into beans, and how results are wrapped in
 * the shared code, message, detail and data envelope. The cases cover defaults for missing or
 * empty input, parsing that stops at the first bad value, flags that are true only for 1, and
 * report params given either as an object or as text.
 */
package com.tencent.moyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tencent.moyu.constant.GlobalError;
import com.tencent.moyu.open.JJBDataConverter;
import com.tencent.moyu.open.bean.GetUUIDBean;
import com.tencent.moyu.open.bean.InitSDKBean;
import com.tencent.moyu.open.bean.LoadRewardAdBean;
import com.tencent.moyu.open.bean.LoginBean;
import com.tencent.moyu.open.bean.ReportEventBean;
import com.tencent.moyu.open.bean.ShakeDeviceBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ConverterTest {

    @Test
    public void beansFallBackToTheirDefaults() {
        // An empty string yields every default: position 30031, count 1, reward time -1, trigger
        // 5, not muted.
        LoadRewardAdBean load = JJBDataConverter.createLoadRewardAdBean("");
        assertEquals("30031", load.getPosId());
        assertEquals(1, load.getCount());
        assertEquals(-1, load.getRewardTime());
        assertEquals(5, load.getRewardTrigger());
        assertFalse(load.isAutoMute());
        // Only times is given, so duration stays 0 and style defaults to 1.
        ShakeDeviceBean shake = JJBDataConverter.createShakeDeviceBean("{\"times\":3}");
        assertEquals(0, shake.getDuration());
        assertEquals(1, shake.getStyle());
        assertEquals(3, shake.getTimes());
        assertEquals("30031", JJBDataConverter.createShowRewardAdBean("{}").getPosId());
        // Null input still gives a bean whose event name is "unknown".
        assertEquals("unknown", JJBDataConverter.createReportEventBean(null).getEventName());
        assertEquals(0, JJBDataConverter.createSetVolumeBean("{}").getVolume());
        InitSDKBean init = JJBDataConverter.createInitSDKBean("{\"CONFIG_TYPE\":2}");
        assertEquals(2, init.getConfigType());
        // With empty input, data is null, while the call above shows CONFIG_TYPE being read when
        // present.
        assertNull(JJBDataConverter.createInitSDKBean("").getData());
    }

    @Test
    public void aBadValueStopsTheParseButKeepsEarlierFields() {
        // reward_time holds text, so parsing stops there: posid and count, read before it, are
        // kept, while reward_time and the later reward_trigger keep their defaults of -1 and 5.
        LoadRewardAdBean load = JJBDataConverter.createLoadRewardAdBean(
                "{\"posid\":\"40001\",\"count\":3,\"reward_time\":\"soon\",\"reward_trigger\":7}");
        assertEquals("40001", load.getPosId());
        assertEquals(3, load.getCount());
        assertEquals(-1, load.getRewardTime());
        assertEquals(5, load.getRewardTrigger());
        // A well-formed number is taken as is, in contrast to the 0 default above.
        assertEquals(40, JJBDataConverter.createSetVolumeBean("{\"volume\":40}").getVolume());
    }

    @Test
    public void flagsAreTrueOnlyForOne() {
        // is_muted 2 reads as false: flags compare against 1 and do not treat every nonzero value
        // as true.
        assertTrue(JJBDataConverter.createLoadRewardAdBean("{\"is_muted\":1}").isAutoMute());
        assertFalse(JJBDataConverter.createLoadRewardAdBean("{\"is_muted\":2}").isAutoMute());
        assertTrue(JJBDataConverter.createLoginBean("{\"exchange_key\":1}").isExchangeKey());
        assertFalse(JJBDataConverter.createLoginBean("{\"exchange_key\":0}").isExchangeKey());
        assertTrue(JJBDataConverter.createGetUUIDBean("{\"reset\":1}").isReset());
        // A JSON boolean true is not the number 1, so reset stays false.
        assertFalse(JJBDataConverter.createGetUUIDBean("{\"reset\":true}").isReset());
    }

    @Test
    public void reportParamsComeAsAnObjectOrAsText() {
        Map<String, String> expected = new HashMap<>();
        expected.put("level", "3");
        expected.put("map", "forest");
        // Params given as a nested object become a string map: the number 3 becomes "3".
        ReportEventBean asObject = JJBDataConverter.createReportEventBean(
                "{\"event_code\":\"level_up\",\"params\":{\"level\":3,\"map\":\"forest\"}}");
        assertEquals("level_up", asObject.getEventName());
        assertEquals(expected, asObject.getParams());
        // Params given as a string holding JSON are parsed into a map equal to the one above.
        ReportEventBean asText = JJBDataConverter.createReportEventBean(
                "{\"event_code\":\"level_up\",\"params\":\"{\\\"level\\\":\\\"3\\\",\\\"map\\\":\\\"forest\\\"}\"}");
        assertEquals(expected, asText.getParams());
    }

    @Test
    public void resultsShareOneEnvelope() {
        // A success has code 0, the message and detail as passed, and data embedded as a JSON
        // object instead of a quoted string.
        assertEquals("{\"code\":0,\"message\":\"ok\",\"detail\":\"\",\"data\":{\"uuid\":\"u-1\"}}",
                JJBDataConverter.getSuccessResult("ok", "", GetUUIDBean.toJsonString("u-1")));
        GlobalError error = GlobalError.SDK_INIT_UNINITIALIZED;
        // Failures reuse the GlobalError code and message, with an empty detail and an empty data
        // object.
        assertEquals("{\"code\":" + error.err + ",\"message\":\"" + error.msg + "\",\"detail\":\"\",\"data\":{}}",
                JJBDataConverter.getDefaultUnInitResult());
        error = GlobalError.SDK_CALL_METHOD_ERROR;
        // The first argument becomes detail; the second, the unparseable input, does not appear in
        // the output.
        assertEquals("{\"code\":" + error.err + ",\"message\":\"" + error.msg + "\",\"detail\":\"bad\",\"data\":{}}",
                JJBDataConverter.getCallMethodFailedResult("bad", "not json"));
        // The support flag becomes the string "1" for true.
        assertEquals("{\"support\":\"1\",\"oaid\":\"o\"}", InitSDKBean.toJsonStringByOaid(true, "o"));
        // The channel field is overwritten with qq, and the other fields are kept.
        assertEquals("{\"openid\":\"q\",\"channel\":\"qq\"}",
                LoginBean.toJsonStringByQQ("{\"openid\":\"q\",\"channel\":\"wx\"}"));
    }
}
