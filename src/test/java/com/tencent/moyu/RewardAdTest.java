/*
 * Checks MoyuManager's reward ad calls against an ad SDK whose load and show call back at once on
 * the calling thread. So each test drains the recorder right after its calls instead of waiting.
 * Each test uses its own position id.
 */
package com.tencent.moyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tencent.moyu.constant.GlobalError;
import com.tencent.moyu.open.MoyuManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RewardAdTest {
    private final Recorder recorder = new Recorder();

    @Before
    public void setUp() {
        TestSdk.init();
    }

    @Test
    public void aPreloadedAdShowsAndRewards() {
        // The expected order is load, then show, reward and close, all recorded before
        // showRewardAd returns.
        assertTrue(MoyuManager.preloadRewardAd("30031", 1, -1, 5, false, recorder));
        assertTrue(MoyuManager.showRewardAd("30031", recorder));
        assertEquals(Arrays.asList("onAdLoaded 30031", "onAdShow 30031", "onReward 30031", "onAdClosed 30031"),
                recorder.drain());
    }

    @Test
    public void aValidAdIsCachedUntilShown() {
        MoyuManager.preloadRewardAd("30032", 1, -1, 5, true, recorder);
        // A second preload while the first ad is still valid records onAdCached instead of loading
        // again.
        MoyuManager.preloadRewardAd("30032", 1, -1, 5, true, recorder);
        MoyuManager.showRewardAd("30032", recorder);
        // The ad was used up by the show above and nothing new was loaded, so this returns false
        // and records nothing, as the expected list shows.
        assertFalse(MoyuManager.showRewardAd("30032", recorder));
        // The shown ad is no longer valid, so this load starts afresh and records onAdLoaded, not
        // onAdCached.
        MoyuManager.preloadRewardAd("30032", 1, -1, 5, true, recorder);
        assertEquals(Arrays.asList("onAdLoaded 30032", "onAdCached 30032", "onAdShow 30032", "onReward 30032",
                "onAdClosed 30032", "onAdLoaded 30032"), recorder.drain());
    }

    @Test
    public void aBadPositionIdFailsAndNothingLoadedShowsNothing() {
        MoyuManager.preloadRewardAd("pos-a", 1, -1, 5, false, recorder);
        // A position id that is not a number fails synchronously, so the error is already queued.
        String error = recorder.drain().get(0);
        assertTrue(error, error.startsWith("onAdLoadError " + GlobalError.SDK_CALL_METHOD_PARAMS_ERROR.err + " "));
        // The error line ends with the rejected id as its last argument.
        assertTrue(error, error.endsWith(" pos-a"));
        // Position 30033 was never preloaded, so show returns false, and the next check shows that
        // no listener was called.
        assertFalse(MoyuManager.showRewardAd("30033", recorder));
        assertEquals(0, recorder.drain().size());
    }
}
