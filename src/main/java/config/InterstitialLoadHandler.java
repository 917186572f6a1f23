/*
 * Load callback for interstitial requests. Its failure hook resets the shared pending flag, so the
 * flag no longer reports a request in flight.
 */
package config;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * The load callback of an interstitial request: on failure the pending request is cleared.
 */
public class InterstitialLoadHandler extends InterstitialAdLoadCallback {
    public final AdsCallback adsCallback;

    public InterstitialLoadHandler(AdsCallback adsCallback) {
        this.adsCallback = adsCallback;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // The flag is static, so clearing it here clears it for every caller.
        AdsCallback.requested = false;
    }
}
