package app.ui.listeners;

import android.content.DialogInterface;

import de.rivervpnfree.vpn.activity.MainActivity;

import u4.b_2;

public final class MainDismissListener implements DialogInterface.OnDismissListener {

    /**
     * The class holds no state; a dismiss only reads MainActivity.loadedAd.
     */
    public static final MainDismissListener INSTANCE = new MainDismissListener();

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        b_2 loadedAd = MainActivity.loadedAd;
    }
}
