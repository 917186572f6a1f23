/*
 * Requests the connect interstitial only when three things hold: the stored switch is on, a unit
 * ID is stored, and ConnectivityGate does not block ads. The shared pending flag is raised before
 * the load starts.
 */
package app.ui.listeners;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import config.AdsCallback;
import config.AppConfig;
import config.ConnectivityGate;
import config.InterstitialLoadHandler;

/**
 * Runs after a connect tap: requests the connect interstitial when it is on, its unit is set and
 * ads are not blocked.
 */
public final class ConnectDelayRunnable implements Runnable {
    /**
     * The runnable holds no state, so one shared instance serves every post.
     */
    public static final ConnectDelayRunnable INSTANCE = new ConnectDelayRunnable();

    @Override
    public final void run() {
        if (AppConfig.storage.prefs.getBoolean("admob_on_connect_click", false) && !AppConfig.getAdmobInterstitialConnect(true).isEmpty() && !ConnectivityGate.isBlocked(1)) {
            AdsCallback adsCallback = AppConfig.listener;
            // The flag is raised before the load starts, so a failure reported to
            // InterstitialLoadHandler clears it afterwards.
            AdsCallback.requested = true;
            InterstitialAd.load(adsCallback.context, AppConfig.getAdmobInterstitialConnect(false), new AdRequest.Builder().build(), new InterstitialLoadHandler(adsCallback));
        }
    }
}
