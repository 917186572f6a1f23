package config;

/**
 * The load callback of an interstitial request: on failure the pending request is cleared.
 */
public class InterstitialLoadHandler extends i4.b_2 {
    public final AdsCallback adsCallback;

    public InterstitialLoadHandler(AdsCallback adsCallback) {
        this.adsCallback = adsCallback;
    }

    @Override
    public void c(i4.k_2 adError) {
        AdsCallback.requested = false;
    }
}
