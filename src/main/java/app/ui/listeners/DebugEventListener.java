/*
 * Completion callback for the ads SDK initialization, shared as INSTANCE; it turns the status into
 * text and reads AppConfig.storage, but keeps neither, so completion has no visible effect.
 */
package app.ui.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import config.AppConfig;

import de.rivervpnfree.vpn.myTools.mSqlite;

public final class DebugEventListener implements OnInitializationCompleteListener {

    public static final DebugEventListener INSTANCE = new DebugEventListener();

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        status.toString();
        mSqlite msqlite = AppConfig.storage;
    }
}
