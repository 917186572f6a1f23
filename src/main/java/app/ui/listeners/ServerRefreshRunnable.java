/*
 * Runnable that calls refresh on the RefreshTask it was built with, so that a refresh can be
 * posted to a Handler.
 */
package app.ui.listeners;

import de.rivervpnfree.vpn.activity.ServersListActivity;

/**
 * The delayed second refresh of the server list.
 */
public final class ServerRefreshRunnable implements Runnable {
    public final ServersListActivity.RefreshTask task;

    public ServerRefreshRunnable(ServersListActivity.RefreshTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.refresh();
    }
}
