/*
 * Stateless Volley error listener shared as one instance. It logs each failure with its stack
 * trace under the SecureRequest tag and does nothing else.
 */
package config;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SecureRequestErrorHandler implements Response.ErrorListener {
    public static final SecureRequestErrorHandler INSTANCE = new SecureRequestErrorHandler();

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("SecureRequest", "Secure request failed", error);
    }
}
