/*
 * Callbacks while a reward ad is shown: display, close, the reward information, or a display error
 * with code, message and reason.
 */
package com.tencent.moyu.open;

public interface RewardAdShowListener {
    void onAdShow(String adLogicId);

    void onAdClosed(String adLogicId);

    void onReward(String rewardInfo);

    void onAdShowError(int errCode, String errMsg, String reason);
}
