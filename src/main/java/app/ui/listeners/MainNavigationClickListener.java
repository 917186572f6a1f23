/*
 * Click handler for MainActivity navigation and recovery, chosen by kind. Kind 1 opens
 * ConnectionSuccessActivity, and any kind above 1 requests an in-app review flow handled by
 * ReviewFlowListener. Kind 0 is the reconnect path after a failure. It clears the error display
 * and, when not connected, counts failures per server name in storage. It then tries a decrypted
 * backup server, another server, or sends the user to the server list.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import callbacks.ReviewFlowListener;

import config.AppConfig;

import connection.ConnectionLauncher;

import crypto.CipherUtils;

import de.rivervpnfree.vpn.R;
import de.rivervpnfree.vpn.activity.ConnectionSuccessActivity;
import de.rivervpnfree.vpn.activity.MainActivity;
import de.rivervpnfree.vpn.activity.ServersListActivity;
import de.rivervpnfree.vpn.myTools.mSqlite;

import servers.ServerConfig;

import java.util.Objects;

public final class MainNavigationClickListener implements View.OnClickListener {
    public final int kind;

    public final MainActivity activity;

    public MainNavigationClickListener(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = this.activity;
                mainActivity.errorView.setVisibility(8);
                mainActivity.errorMessage.setVisibility(8);
                mainActivity.actionButton.setText("RECONNECT");
                // Reset before the connection check, so the error state clears even when the VPN
                // is connected and nothing else happens.
                mainActivity.connectionFailed = false;
                if (!mainActivity.isVpnConnected()) {
                    try {
                        mainActivity.stopVpn();
                        // The trimmed server label is the storage key for this server's failure
                        // count.
                        String trim = mainActivity.serverName.getText().toString().trim();

                        mSqlite msqlite = AppConfig.storage;
                        // Read, increment and write back; the check below reads the stored result.
                        msqlite.putInt(trim, msqlite.getInt(trim) + 1);

                        // A non-empty backup host takes priority: the count is still incremented
                        // but neither checked nor reset on this path.
                        if (!ServerConfig.getHost().isEmpty()) {
                            String host = String.valueOf(CipherUtils.decrypt(AppConfig.successActivity.getCipherKey(2), ServerConfig.getHost()));
                            String username = String.valueOf(CipherUtils.decrypt(AppConfig.successActivity.getCipherKey(2), ServerConfig.getUsername()));
                            String password = String.valueOf(CipherUtils.decrypt(AppConfig.successActivity.getCipherKey(2), ServerConfig.getPassword()));

                            // Host, username and password are each decrypted with getCipherKey(2)
                            // from AppConfig.successActivity; if that is null the
                            // NullPointerException lands in the catch below and is only logged.
                            ConnectionLauncher.launch(mainActivity, host, "USA", username, password);

                            Toast.makeText(mainActivity, "Connecting to backup Server...", 1).show();
                            return;
                        }

                        // Example: starting from 0, the first and second failures on one name
                        // store 1 and 2 and try another server; the third stores 3, fails this
                        // check and opens the server list.
                        if (AppConfig.storage.prefs.getInt(trim, 0) <= 2) {
                            Toast.makeText(mainActivity, "Connecting to another Server....", 1).show();
                            mainActivity.serverSelector.pickAnotherServer();

                            // MainActivityRunnable with kind 2 runs 200 ms after
                            // serverSelector.pickAnotherServer().
                            new Handler().postDelayed(new MainActivityRunnable(mainActivity, 2), 200L);
                            return;
                        }

                        // Resetting to 0 makes later failures on this server run through the same
                        // two retries before the list again.
                        AppConfig.storage.putInt(trim, 0);
                        mainActivity.startActivity(new Intent(mainActivity, ServersListActivity.class));
                        // Called right after startActivity so the slide-in-right and
                        // slide-out-left pair replaces the default transition.
                        mainActivity.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);

                        Toast.makeText(mainActivity, "Please Select Another Server", 1).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            case 1:
                Activity activity = this.activity;
                Objects.requireNonNull(activity);
                activity.startActivity(new Intent(activity, ConnectionSuccessActivity.class));
                return;
            default:
                MainActivity mainActivity2 = this.activity;
                // The request is asynchronous, and ReviewFlowListener receives the completed Task
                // whether it succeeded or failed.
                mainActivity2.reviewManager.requestReviewFlow().addOnCompleteListener(new ReviewFlowListener(mainActivity2));
                return;
        }
    }
}
