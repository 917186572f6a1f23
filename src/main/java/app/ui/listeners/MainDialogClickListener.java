package app.ui.listeners;

import android.content.DialogInterface;

import de.rivervpnfree.vpn.activity.MainActivity;

import u4.b_2;

public final class MainDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * The class holds no state; a click only reads MainActivity.loadedAd.
     */
    public static final MainDialogClickListener INSTANCE = new MainDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        b_2 loadedAd = MainActivity.loadedAd;
    }
}
