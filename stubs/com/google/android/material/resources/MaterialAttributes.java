/*
 * Stand-in for Material Components' MaterialAttributes (its AAR needs resources that this build
 * does not merge): resolveBoolean reads a boolean attribute of the context's theme, or the default.
 */
package com.google.android.material.resources;

import android.content.Context;
import android.util.TypedValue;

public class MaterialAttributes {
    public static boolean resolveBoolean(Context context, int attr, boolean defaultValue) {
        TypedValue value = new TypedValue();
        // Type unchecked; Material gives the default for non-boolean values.
        return context.getTheme().resolveAttribute(attr, value, true) ? value.data != 0 : defaultValue;
    }
}
