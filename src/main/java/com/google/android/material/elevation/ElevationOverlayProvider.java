/*
 * Reads the elevation-overlay values from the context's theme once, in the constructor: whether
 * the overlay is on, its color and accent color, the surface color and the display density. All
 * fields are final, so a different theme or screen needs a new instance.
 */
package com.google.android.material.elevation;

import android.content.Context;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

import de.rivervpnfree.vpn.R;

public class ElevationOverlayProvider {
    /**
     * Math.round of 5.1000000000000005 gives the int 5.
     */
    public static final int OVERLAY_ACCENT_COLOR_ALPHA = (int) Math.round(5.1000000000000005d);

    public final int elevationOverlayColor;

    public final int elevationOverlayAccentColor;
    public final boolean elevationOverlayEnabled;

    public ElevationOverlayProvider(Context context) {

        // Attributes missing from the theme fall back to false or to color 0, which gives a
        // disabled overlay with transparent colors.
        this.elevationOverlayEnabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);

        this.elevationOverlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);

        this.elevationOverlayAccentColor = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);


        this.colorSurface = MaterialColors.getColor(context, R.attr.colorSurface, 0);

        // Density comes from the given context's display metrics, so it can differ between
        // screens.
        this.displayDensity = context.getResources().getDisplayMetrics().density;
    }

    public final int colorSurface;
    public final float displayDensity;
}
