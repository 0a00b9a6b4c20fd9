/*
 * Callbacks for loading a reward ad: cached, loaded, or a load error with code, message and
 * reason.
 */
package com.tencent.moyu.open;

public interface RewardAdLoadListener {
    void onAdCached(String adLogicId);

    void onAdLoaded(String adLogicId);

    void onAdLoadError(int errCode, String errMsg, String reason);
}
