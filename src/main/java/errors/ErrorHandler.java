package errors;

import android.util.Log;

/**
 * The error listener of the config fetch: it logs the failure.
 */
public final class ErrorHandler implements o2.p_2.a_2 {
    public static final ErrorHandler INSTANCE = new ErrorHandler();

    @Override
    public void a(o2.t_2 error) {
        Log.e("ErrorHandler", "Config request failed", error);
    }
}
