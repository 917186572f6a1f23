/*
 * Runs when the user confirms a disconnect. It dismisses the confirm dialog, may start loading a
 * disconnect interstitial, then stops the VPN either at once or after a wait behind a progress
 * dialog. The ad is requested only when ads after exit are enabled, a disconnect unit is set, the
 * stored currentSecLoad3 differs from AppConfig.getSecond(), and ConnectivityGate.isBlocked(2) is
 * false. With the setting and unit present and the gate open, stopping is left to
 * MainActivityRunnable kind 3 after 10 seconds.
 */
package app.ui.listeners;

import android.app.ProgressDialog;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import config.AdsCallback;
import config.AppConfig;
import config.ConnectivityGate;
import config.InterstitialLoadHandler;

import de.rivervpnfree.vpn.activity.MainActivity;
import de.rivervpnfree.vpn.myTools.mSqlite;

import java.util.Objects;

public final class DisconnectConfirmClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final AlertDialog dialog;

    public DisconnectConfirmClickListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        AlertDialog dialog = this.dialog;
        Objects.requireNonNull(activity);
        dialog.dismiss();

        AdsCallback adsCallback = AppConfig.listener;
        // Throws NullPointerException when AppConfig.listener is unset; by then the confirm dialog
        // is already dismissed but the VPN has not been stopped.
        Objects.requireNonNull(adsCallback);

        // currentSecLoad3 holds the getSecond() value of the last request, so two confirmations
        // that read the same value load the ad at most once.
        if (AppConfig.isAdmobAfterExit() && !AppConfig.getAdmobInterstitialDisconnect(true).isEmpty() && AppConfig.storage.prefs.getInt("currentSecLoad3", 0) != AppConfig.getSecond()) {

            if (ConnectivityGate.isBlocked(2)) {
                mSqlite msqlite = AppConfig.storage;

            } else {
                // Stored before the load starts, so the throttle applies even if the load later
                // fails.
                AppConfig.storage.putInt("currentSecLoad3", AppConfig.getSecond());

                // Set before InterstitialAd.load, so it is already true when the load result
                // arrives.
                AdsCallback.requested = true;

                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest request = builder.build();
                // getAdmobInterstitialDisconnect is called with true for the emptiness checks and
                // with false for the unit id passed to the load; InterstitialLoadHandler receives
                // the result together with adsCallback.
                InterstitialAd.load(adsCallback.context, AppConfig.getAdmobInterstitialDisconnect(false), request, new InterstitialLoadHandler(adsCallback));
            }
        }

        // Each confirmation replaces the static MainActivity.disconnectDialog, and
        // MainActivityRunnable kind 3 later checks whichever instance is stored here.
        MainActivity.disconnectDialog = new ProgressDialog(activity);
        MainActivity.disconnectDialog.setCancelable(false);
        MainActivity.disconnectDialog.setMessage("Disconnecting...");

        // Without ads after exit or without a unit, the progress dialog is created but never shown
        // and the VPN stops immediately.
        if (!AppConfig.isAdmobAfterExit() || AppConfig.getAdmobInterstitialDisconnect(true).isEmpty()) {
            activity.stopVpn();
            return;
        }

        MainActivity.disconnectDialog.show();

        // The gate is read again here. Example: setting on, unit set, gate open: the dialog shows,
        // and 10000 ms later MainActivityRunnable kind 3 dismisses it and stops the VPN if it is
        // still showing. If the gate blocks, the dialog is dismissed and the VPN stops without
        // waiting.
        if (!ConnectivityGate.isBlocked(2)) {
            new Handler().postDelayed(new MainActivityRunnable(activity, 3), 10000L);
        } else {
            MainActivity.disconnectDialog.dismiss();
            activity.stopVpn();
        }
    }
}
