/*
 * Stand-in for the ad service's interstitial ad (ad services are not rebuilt here): every load answers
 * "no fill" to its callback.
 */
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // Always fails; the real load fetches an ad.
        LoadAdError.noFill(adUnitId, callback::onAdFailedToLoad);
    }
}
