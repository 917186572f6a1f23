package config;

import android.view.View;

/**
 * The response listener of the secure request: it shows the view unless it is disabled.
 */
public final class NativeAdListener implements o2.p_2.b_2 {
    public final boolean disabled;
    public final View view;

    public NativeAdListener(boolean disabled, View view) {
        this.disabled = disabled;
        this.view = view;
    }

    @Override
    public void b(Object response) {
        if (!disabled) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
