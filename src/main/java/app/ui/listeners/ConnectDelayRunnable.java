package app.ui.listeners;

import config.AdsCallback;
import config.AppConfig;
import config.ConnectivityGate;
import config.InterstitialLoadHandler;

import i4.e_2;

import q4.a_2;

/**
 * Runs after a connect tap: requests the connect interstitial when it is on, its unit is set and
 * ads are not blocked.
 */
public final class ConnectDelayRunnable implements Runnable {
    public static final ConnectDelayRunnable INSTANCE = new ConnectDelayRunnable();

    @Override
    public final void run() {
        if (AppConfig.storage.prefs.getBoolean("admob_on_connect_click", false) && !AppConfig.getAdmobInterstitialConnect(true).isEmpty() && !ConnectivityGate.isBlocked(1)) {
            AdsCallback adsCallback = AppConfig.listener;
            AdsCallback.requested = true;
            a_2.a(adsCallback.context, AppConfig.getAdmobInterstitialConnect(false), new e_2(new e_2.a_2()), new InterstitialLoadHandler(adsCallback));
        }
    }
}
