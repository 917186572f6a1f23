/*
 * A stateless dialog click listener shared through INSTANCE; onClick only reads
 * ConnectionSuccessActivity.currentActivity into a local that is never used, so a click changes
 * nothing.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.DialogInterface;

import de.rivervpnfree.vpn.activity.ConnectionSuccessActivity;

public final class ConnectionSuccessDialogClickListener implements DialogInterface.OnClickListener {

    public static final ConnectionSuccessDialogClickListener INSTANCE = new ConnectionSuccessDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Activity activity = ConnectionSuccessActivity.currentActivity;
    }
}
