// Stand-in for the reward ad SDK: what a reward ad load asks for.
package com.tencent.klevin.ads.ad;

public class RewardAdRequest {
    final long posId;
    final int adCount;
    final int rewardTime;
    final int rewardTrigger;
    final boolean autoMute;

    private RewardAdRequest(Builder builder) {
        posId = builder.posId;
        adCount = builder.adCount;
        rewardTime = builder.rewardTime;
        rewardTrigger = builder.rewardTrigger;
        autoMute = builder.autoMute;
    }

    public static class Builder {
        private long posId;
        private int adCount = 1;
        private int rewardTime;
        private int rewardTrigger;
        private boolean autoMute;

        public Builder autoMute(boolean autoMute) {
            this.autoMute = autoMute;
            return this;
        }

        public Builder setRewardTime(int rewardTime) {
            this.rewardTime = rewardTime;
            return this;
        }

        public Builder setRewardTrigger(int rewardTrigger) {
            this.rewardTrigger = rewardTrigger;
            return this;
        }

        public Builder setPosId(long posId) {
            this.posId = posId;
            return this;
        }

        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public RewardAdRequest build() {
            return new RewardAdRequest(this);
        }
    }
}
