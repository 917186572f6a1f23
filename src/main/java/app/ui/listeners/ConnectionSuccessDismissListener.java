/*
 * A stateless dismiss listener shared through INSTANCE; onDismiss only reads
 * ConnectionSuccessActivity.currentActivity into an unused local, so dismissing has no effect.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.DialogInterface;

import de.rivervpnfree.vpn.activity.ConnectionSuccessActivity;

public final class ConnectionSuccessDismissListener implements DialogInterface.OnDismissListener {

    public static final ConnectionSuccessDismissListener INSTANCE = new ConnectionSuccessDismissListener();

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Activity activity = ConnectionSuccessActivity.currentActivity;
    }
}
