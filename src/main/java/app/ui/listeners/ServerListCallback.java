/*
 * Listens for finished Volley requests for a ServersListActivity.RefreshTask, acting by mode. Mode
 * 0 calls refresh() on the task and posts a ServerRefreshRunnable to run two seconds later. Any
 * other mode saves the activity's serverData and cachedData, each encrypted with getCipherKey(1),
 * into a private SharedPreferences file. It then starts a new ReloadTask on the activity.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.os.Handler;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import config.AppConfig;

import crypto.CipherUtils;

import de.rivervpnfree.vpn.activity.ServersListActivity;

import java.util.Objects;

public final class ServerListCallback implements RequestQueue.RequestFinishedListener<String> {
    public final int mode;

    public final ServersListActivity.RefreshTask owner;

    public ServerListCallback(ServersListActivity.RefreshTask owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onRequestFinished(Request<String> request) {
        switch (mode) {
            case 0:
                ServersListActivity.RefreshTask refreshTask = owner;
                Objects.requireNonNull(refreshTask);
                // Posted before refresh() is called, so the 2000 ms delay counts from here, not
                // from when refresh() finishes.
                new Handler().postDelayed(new ServerRefreshRunnable(refreshTask), 2000L);
                refreshTask.refresh();
                return;
            default:
                ServersListActivity.RefreshTask refreshTask2 = owner;
                Objects.requireNonNull(refreshTask2);
                try {
                    // 0 is Context.MODE_PRIVATE, so only this app can read the file.
                    SharedPreferences.Editor edit = refreshTask2.activity.getSharedPreferences("YXBwX3ZhbHVlcw==", 0).edit();
                    edit.putString("YXBwX2RldGFpbHM=", String.valueOf(CipherUtils.encrypt(AppConfig.successActivity.getCipherKey(1), refreshTask2.activity.serverData)));
                    edit.putString("ZmlsZV9kZXRhaWxz", String.valueOf(CipherUtils.encrypt(AppConfig.successActivity.getCipherKey(1), refreshTask2.activity.cachedData)));
                    // apply() updates memory at once and writes to disk in the background, so a
                    // later read through the same preferences sees the values before the disk
                    // write ends.
                    edit.apply();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs even when encryption or saving threw, because the catch only logs;
                // ReloadTask is an inner class, so it is created bound to this activity.
                refreshTask2.activity.new ReloadTask().start();
                return;
        }
    }
}
