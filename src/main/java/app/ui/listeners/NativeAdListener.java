/*
 * Ad listener tied to a ConnectionSuccessActivity that removes the native ad view when loading
 * fails or the ad closes. On failure it destroys the ad, hides the template with GONE and logs the
 * error message under the tag NativeLoaderr. On close it hides first, then destroys. Clicks do
 * nothing.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import de.rivervpnfree.vpn.activity.ConnectionSuccessActivity;

public class NativeAdListener extends AdListener {

    public final ConnectionSuccessActivity activity;

    public NativeAdListener(ConnectionSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        activity.nativeTemplate.destroyNativeAd();
        activity.nativeTemplate.setVisibility(View.GONE);
        Log.e("NativeLoaderr", adError.getMessage());
    }

    @Override
    public void onAdClosed() {
        activity.nativeTemplate.setVisibility(View.GONE);
        activity.nativeTemplate.destroyNativeAd();
    }
}
