/*
 * Stand-in for the support library's theme helper: reads a boolean attribute of the context's
 * theme, or the default when it is unset.
 */
package z6;

import android.content.Context;
import android.util.TypedValue;

public class b_2 {
    public static boolean b(Context context, int attr, boolean defaultValue) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value.data != 0 : defaultValue;
    }
}
