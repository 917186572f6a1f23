package app.ui.listeners;

import android.content.DialogInterface;

public final class MainDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * The class holds no state; a click does nothing.
     */
    public static final MainDialogClickListener INSTANCE = new MainDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
