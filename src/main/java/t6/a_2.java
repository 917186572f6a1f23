package t6;

import android.content.Context;

import de.rivervpnfree.vpn.R;

import z6.b_2;

public class a_2 {
    /**
     * Math.round of 5.1000000000000005 gives the int 5.
     */
    public static final int f = (int) Math.round(5.1000000000000005d);

    public final int b;

    public final int c;
    public final boolean a;

    public a_2(Context context) {

        this.a = b_2.b(context, R.attr.elevationOverlayEnabled, false);

        this.b = r.b_2.a(context, R.attr.elevationOverlayColor, 0);

        this.c = r.b_2.a(context, R.attr.elevationOverlayAccentColor, 0);


        this.d = r.b_2.a(context, R.attr.colorSurface, 0);

        // Density comes from the given context's display metrics, so it can differ between
        // screens.
        this.e = context.getResources().getDisplayMetrics().density;
    }

    public final int d;
    public final float e;
}
