package app.ui.listeners;

import android.content.DialogInterface;

public final class MainDismissListener implements DialogInterface.OnDismissListener {

    /**
     * The class holds no state; a dismiss does nothing.
     */
    public static final MainDismissListener INSTANCE = new MainDismissListener();

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
    }
}
