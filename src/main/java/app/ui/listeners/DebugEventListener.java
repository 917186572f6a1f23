package app.ui.listeners;

import config.AppConfig;

import de.rivervpnfree.vpn.activity.MainActivity;
import de.rivervpnfree.vpn.myTools.mSqlite;

import m4.c_2;

public final class DebugEventListener implements c_2 {

    /**
     * This matches EventListener, except that status.toString() throws NullPointerException on a
     * null status.
     */
    public static final DebugEventListener INSTANCE = new DebugEventListener();

    @Override
    public final void a(m4.b_2 status) {
        u4.b_2 loadedAd = MainActivity.loadedAd;
        status.toString();
        mSqlite msqlite = AppConfig.storage;
    }
}
