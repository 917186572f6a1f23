/*
 * Delayed tasks for MainActivity, chosen by kind. Kind 0 opens ConnectionSuccessActivity, kind 2
 * starts the VPN, and any kind above 2 stops the VPN only while MainActivity.disconnectDialog is
 * still showing. Kind 1 ends the splash: when the splash layout is visible it shows the content
 * and hides the splash. It then may start a server reload, throttled by stored minute and hour
 * values, with a progress dialog and ServerLoadTask posted 10 seconds later.
 */
package app.ui.listeners;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;

import config.AppConfig;
import config.ServerLoadTask;

import de.rivervpnfree.vpn.R;
import de.rivervpnfree.vpn.activity.ConnectionSuccessActivity;
import de.rivervpnfree.vpn.activity.MainActivity;
import de.rivervpnfree.vpn.myTools.mSqlite;

import java.util.Objects;

public final class MainActivityRunnable implements Runnable {
    public final int kind;

    public final MainActivity activity;

    public MainActivityRunnable(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Activity activity = this.activity;
                Objects.requireNonNull(activity);
                activity.startActivity(new Intent(activity, ConnectionSuccessActivity.class));
                return;
            case 1:
                MainActivity mainActivity = this.activity;
                // 0 is View.VISIBLE; with splashView null or the splash already hidden the task
                // does nothing, so a repeated run has no effect.
                if (mainActivity.splashView != null && mainActivity.findViewById(R.id.splash_layout).getVisibility() == 0) {
                    mainActivity.contentLayout.setVisibility(0);
                    mainActivity.splashView.setVisibility(8);

                    mSqlite msqlite = AppConfig.storage;
                    // Holds a getMinute() value; the block below is skipped when it equals the
                    // current minute or is one less. Example: stored 41 with current 42 skips;
                    // stored 40 with current 42 proceeds.
                    int lastCheck = AppConfig.storage.prefs.getInt("checkServerContentIsSuccess", 0);

                    if (lastCheck != AppConfig.getMinute() && lastCheck + 1 != AppConfig.getMinute()) {
                        // The key is day times 100 plus getHour() (0 to 11), so a repeat in that hour is skipped.
                        if (AppConfig.storage.prefs.getInt("processFiles", 0) != AppConfig.getDayOfMonth() * 100 + AppConfig.getHour()) {
                            // Stored before loading begins, so the hour is marked even if the
                            // dialog or fetch below fails.
                            AppConfig.storage.putInt("processFiles", AppConfig.getDayOfMonth() * 100 + AppConfig.getHour());

                            // Created once with MainActivity.activityContext and reused on later
                            // runs.
                            if (AppConfig.progressDialog == null) {
                                AppConfig.progressDialog = new ProgressDialog(MainActivity.activityContext);
                            }
                            AppConfig.progressDialog.setMessage("Loading servers...");
                            AppConfig.progressDialog.setCancelable(false);
                            AppConfig.progressDialog.show();

                            // ServerLoadTask is posted 10000 ms ahead regardless of when
                            // fetchConfigs completes.
                            new Handler().postDelayed(ServerLoadTask.INSTANCE, 10000L);

                            AppConfig.fetchConfigs("Yzg1YzY1MTNlMWExODkwMSI+CrQID6LS4j+xB8FQwUBkVShXcRcDlajdGGFANsWMJkaAFczrHKebDLr1QR18XlQbxAqibohwxh1KrippXhvh6UKYVbiPXXIRICVuYlLe", true);
                        }

                        // Runs whenever the minute check passes, even when the hourly key skipped
                        // the reload.
                        AppConfig.applyCountryLimit(true);
                    }
                }
                return;
            case 2:
                MainActivity mainActivity2 = this.activity;
                mainActivity2.startVpn();
                return;
            default:
                MainActivity mainActivity3 = this.activity;
                Objects.requireNonNull(mainActivity3);
                ProgressDialog progressDialog = MainActivity.disconnectDialog;
                // If the dialog was never created or is already dismissed, nothing happens and the
                // VPN is left as it is.
                if (progressDialog != null && progressDialog.isShowing()) {
                    MainActivity.disconnectDialog.dismiss();
                    mainActivity3.stopVpn();
                }
                return;
        }
    }
}
