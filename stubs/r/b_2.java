/*
 * Stand-in for the support library's theme helper: reads a colour attribute of the context's theme,
 * or the default when it is unset.
 */
package r;

import android.content.Context;
import android.util.TypedValue;

public class b_2 {
    public static int a(Context context, int attr, int defaultValue) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value.data : defaultValue;
    }
}
