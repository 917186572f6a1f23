package config;

import android.util.Log;

public final class SecureRequestErrorHandler implements o2.p_2.a_2 {
    public static final SecureRequestErrorHandler INSTANCE = new SecureRequestErrorHandler();

    @Override
    public void a(o2.t_2 error) {
        Log.e("SecureRequest", "Secure request failed", error);
    }
}
