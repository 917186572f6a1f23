/*
 * Completion callback for the ads SDK initialization, shared as INSTANCE; it converts the status
 * to a string and reads AppConfig.storage, keeping neither, so it has no visible effect.
 */
package app.ui.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import config.AppConfig;

import de.rivervpnfree.vpn.myTools.mSqlite;

public final class EventListener implements OnInitializationCompleteListener {

    public static final EventListener INSTANCE = new EventListener();

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        String.valueOf(status);
        mSqlite msqlite = AppConfig.storage;
    }
}
