package androidx.appcompat.widget;

import de.rivervpnfree.vpn.activity.ServersListActivity;

/**
 * The delayed second refresh of the server list.
 */
public final class h1_2 implements Runnable {
    public final ServersListActivity.RefreshTask task;

    public h1_2(ServersListActivity.RefreshTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.refresh();
    }
}
