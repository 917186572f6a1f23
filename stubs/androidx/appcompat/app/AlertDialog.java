/*
 * Stand-in for the support library's AlertDialog (not served as a jar): a platform AlertDialog that
 * shows the builder's view; show and dismiss come from the platform dialog.
 */
package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

public class b_2 extends AlertDialog {
    b_2(Context context) {
        super(context);
    }

    public static class a_2 {
        public final Params a;

        public a_2(Context context) {
            this.a = new Params(context);
        }

        public b_2 a() {
            b_2 dialog = new b_2(a.context);
            dialog.setView(a.r);
            dialog.setCancelable(a.m);
            return dialog;
        }
    }

    public static class Params {
        public final Context context;
        /** Cancelable. */
        public boolean m = true;
        /** The dialog's view. */
        public View r;

        Params(Context context) {
            this.context = context;
        }
    }
}
