package app.ui.listeners;

import config.AppConfig;

import de.rivervpnfree.vpn.activity.MainActivity;
import de.rivervpnfree.vpn.myTools.mSqlite;

import m4.c_2;

public final class EventListener implements c_2 {

    /**
     * The class holds no state. The status is converted to text and discarded; String.valueOf
     * accepts null.
     */
    public static final EventListener INSTANCE = new EventListener();

    @Override
    public final void a(m4.b_2 status) {
        u4.b_2 loadedAd = MainActivity.loadedAd;
        String.valueOf(status);
        mSqlite msqlite = AppConfig.storage;
    }
}
