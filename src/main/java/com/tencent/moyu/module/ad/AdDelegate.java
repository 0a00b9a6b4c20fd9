/*
 * Wraps the Klevin ad SDK for rewarded video ads. init starts the SDK, loadRewardAd fetches an ad
 * for a numeric position id and keeps it in a per-position cache, and showRewardAd plays the
 * cached ad. Results go back through the caller's listeners, each tagged with the position id
 * string. The cache map is the only state that load and show share, so show returns false until a
 * load for that id has delivered an ad that is still valid.
 */
package com.tencent.moyu.module.ad;

import android.content.Context;

import com.tencent.klevin.KlevinConfig;
import com.tencent.klevin.KlevinManager;
import com.tencent.klevin.ads.ad.RewardAd;
import com.tencent.klevin.ads.ad.RewardAdRequest;
import com.tencent.moyu.constant.GlobalError;
import com.tencent.moyu.open.InitializationListener;
import com.tencent.moyu.open.RewardAdLoadListener;
import com.tencent.moyu.open.RewardAdShowListener;

import java.util.HashMap;
import java.util.Map;

public class AdDelegate {
    private static final String TAG = "MOYUSDK_ad";

    /**
     * Becomes true only in the SDK's success callback and false again on its error callback; init
     * returns early once it is true.
     */
    private boolean mInitReady;
    /**
     * Created on the first cacheAd and keyed by the position id string, one ad per id; a later
     * load for the same id replaces the earlier entry.
     */
    private Map<String, RewardAd> mCacheRewardAds;

    private void cacheAd(String posId, RewardAd ad) {
        if (mCacheRewardAds == null) {
            mCacheRewardAds = new HashMap<>();
        }
        mCacheRewardAds.put(posId, ad);
    }

    /**
     * Returns null both when nothing has been cached yet and when the id has no entry.
     */
    private RewardAd getCacheAd(String posId) {
        if (mCacheRewardAds == null) {
            return null;
        }
        return mCacheRewardAds.get(posId);
    }

    public void init(Context context, String klevinAppId, final InitializationListener listener) {
        if (mInitReady) {
            return;
        }
        // The SDK listener adapts the callback: only the identifier result reaches the caller's
        // listener, while success and error only set mInitReady.
        KlevinManager.init(context, new KlevinConfig.Builder().appId(klevinAppId).build(), new com.tencent.klevin.listener.InitializationListener() {
            @Override
            public void onSuccess() {
                mInitReady = true;
            }

            @Override
            public void onIdentifier(boolean supported, String oaid) {
                if(listener!=null){
                    listener.onIdentifierOaid(supported,oaid);
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                mInitReady = false;
            }
        });
    }

    /**
     * A cached ad that is still valid ends the call with onAdCached, so repeated calls don't fetch
     * again; an expired ad falls through to a fresh load that overwrites it.
     */
    public void loadRewardAd(final String posId, int adCount, int rewardTime, int rewardTrigger,
                             boolean autoMute, final RewardAdLoadListener listener) {
        RewardAd ad = getCacheAd(posId);
        if (ad != null && ad.isValid()) {
            if (listener != null) {
                listener.onAdCached(posId);
            }
            return;
        }
        try {
            RewardAdRequest.Builder builder = new RewardAdRequest.Builder();
            // Long.parseLong throws NumberFormatException for a non-numeric posId such as "abc".
            // That exception lands in the catch below and is reported as a parameter error instead
            // of propagating.
            builder.autoMute(autoMute)
                    .setRewardTime(rewardTime)
                    .setRewardTrigger(rewardTrigger)
                    .setPosId(Long.parseLong(posId))
                    .setAdCount(adCount);
            RewardAd.load(builder.build(), new RewardAd.RewardAdLoadListener() {
                @Override
                public void onAdLoaded(RewardAd rewardAd) {
                    // The ad is cached before the listener is told, so a show call made from
                    // inside onAdLoaded already finds it.
                    cacheAd(posId, rewardAd);
                    if (listener != null) {
                        listener.onAdLoaded(posId);
                    }
                }

                @Override
                public void onAdLoadError(int errCode, String errMsg) {
                    if (listener != null) {
                        listener.onAdLoadError(errCode, errMsg, posId);
                    }
                }

                @Override
                public void onVideoPrepared(RewardAd rewardAd) {

                }
            });
        } catch (Exception e) {
            // This catches only exceptions thrown while the request is built or handed to
            // RewardAd.load; load failures reported later arrive through onAdLoadError.
            e.printStackTrace();
            if (listener != null) {
                listener.onAdLoadError(GlobalError.SDK_CALL_METHOD_PARAMS_ERROR.err,
                        e.toString(), posId);
            }
        }
    }

    /**
     * Returns false without touching the listener when no valid ad is cached for posId. True only
     * means show was started; later results come through the listener.
     */
    public boolean showRewardAd(final String posId, final RewardAdShowListener listener) {
        RewardAd ad = getCacheAd(posId);
        if (ad == null || !ad.isValid()) {
            return false;
        }
        // The listener is attached before show() is called. Clicks, skips and video completion are
        // not forwarded to the caller.
        ad.setListener(new RewardAd.RewardAdListener() {
            @Override
            public void onAdShow() {
                if (listener != null) {
                    listener.onAdShow(posId);
                }
            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdSkip() {

            }

            @Override
            public void onAdClosed() {
                if (listener != null) {
                    listener.onAdClosed(posId);
                }
            }

            @Override
            public void onAdError(int errCode, String errMsg) {
                if (listener != null) {
                    listener.onAdShowError(errCode, errMsg, posId);
                }
            }

            @Override
            public void onReward() {
                if (listener != null) {
                    listener.onReward(posId);
                }
            }

            @Override
            public void onVideoComplete() {

            }
        });
        // The ad stays in the cache after showing, and its isValid result decides whether a later
        // show or load reuses it.
        ad.show();
        return true;
    }
}
