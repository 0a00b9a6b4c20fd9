// Stand-in for the reward ad SDK: nothing is played. A loaded ad is valid until shown; show()
// runs the ad's events at once on the calling thread and uses the ad up.
package com.tencent.klevin.ads.ad;

import com.tencent.klevin.KlevinManager;

public class RewardAd {
    private final RewardAdRequest request;
    private boolean used;
    private RewardAdListener listener;

    private RewardAd(RewardAdRequest request) {
        this.request = request;
    }

    public static void load(RewardAdRequest request, RewardAdLoadListener listener) {
        if (!KlevinManager.isInitialized()) {
            listener.onAdLoadError(1, "ad sdk not initialized");
            return;
        }
        RewardAd ad = new RewardAd(request);
        listener.onAdLoaded(ad);
        listener.onVideoPrepared(ad);
    }

    public boolean isValid() {
        return !used;
    }

    public void setListener(RewardAdListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (used) {
            listener.onAdError(2, "ad " + request.posId + " was already shown");
            return;
        }
        used = true;
        listener.onAdShow();
        listener.onVideoComplete();
        listener.onReward();
        listener.onAdClosed();
    }

    public interface RewardAdLoadListener {
        void onAdLoaded(RewardAd ad);

        void onAdLoadError(int code, String message);

        void onVideoPrepared(RewardAd ad);
    }

    public interface RewardAdListener {
        void onAdShow();

        void onAdClick();

        void onAdSkip();

        void onAdClosed();

        void onAdError(int code, String message);

        void onReward();

        void onVideoComplete();
    }
}
