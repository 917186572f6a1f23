package app.ui.listeners;

import android.util.Log;
import android.view.View;

import de.rivervpnfree.vpn.activity.ConnectionSuccessActivity;

import i4.b_2;
import i4.k_2;

public class NativeAdListener extends b_2 {

    public final ConnectionSuccessActivity activity;

    public NativeAdListener(ConnectionSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void t() {
    }

    @Override
    public void c(k_2 adError) {
        // On failure the template is cleared and hidden, and the error text is logged under the
        // tag "NativeLoaderr".
        activity.nativeTemplate.a();
        activity.nativeTemplate.setVisibility(View.GONE);
        Log.e("NativeLoaderr", adError.b);
    }

    @Override
    public void e() {
        activity.nativeTemplate.setVisibility(View.GONE);
        activity.nativeTemplate.a();
    }
}
