/*
 * Stand-in for Material Components' MaterialColors (its AAR needs resources that this build does
 * not merge): getColor reads a colour attribute of the context's theme, or the default when unset.
 */
package com.google.android.material.color;

import android.content.Context;
import android.util.TypedValue;

public class MaterialColors {
    public static int getColor(Context context, int attr, int defaultValue) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value.data : defaultValue;
    }
}
