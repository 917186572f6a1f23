/*
 * Stand-in for the ad service's native ad loader (ad services are not rebuilt here): every load
 * answers "no fill" to its listener.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class AdLoader {
    private final String adUnitId;
    private final AdListener listener;

    AdLoader(String adUnitId, AdListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    /**
     * Ignores the request; the real loader fetches an ad with it.
     */
    public void loadAd(AdRequest request) {
        LoadAdError.noFill(adUnitId, listener::onAdFailedToLoad);
    }

    public static class Builder {
        private final String adUnitId;
        private AdListener listener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adUnitId, listener);
        }
    }
}
