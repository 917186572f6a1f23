/*
 * One shared stateless instance logs each config-request failure with its stack trace and leaves
 * the stored config unchanged.
 */
package errors;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * The error listener of the config fetch: it logs the failure.
 */
public final class ErrorHandler implements Response.ErrorListener {
    public static final ErrorHandler INSTANCE = new ErrorHandler();

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("ErrorHandler", "Config request failed", error);
    }
}
