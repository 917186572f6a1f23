/*
 * Stand-in for the ad service's rewarded ad (ad services are not rebuilt here): every load answers
 * "no fill" to its callback.
 */
package com.google.android.gms.ads.rewarded;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class RewardedAd {
    /**
     * Always fails; the real load fetches an ad.
     */
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        LoadAdError.noFill(adUnitId, callback::onAdFailedToLoad);
    }
}
