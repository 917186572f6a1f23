/*
 * Volley response listener that makes the given view visible on any successful response unless it
 * was built as disabled. The response body is never read.
 */
package config;

import android.view.View;

import com.android.volley.Response;

/**
 * The response listener of the secure request: it shows the view unless it is disabled.
 */
public final class NativeAdListener implements Response.Listener<String> {
    public final boolean disabled;
    public final View view;

    public NativeAdListener(boolean disabled, View view) {
        this.disabled = disabled;
        this.view = view;
    }

    @Override
    public void onResponse(String response) {
        // A disabled listener leaves the view's visibility exactly as it was.
        if (!disabled) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
