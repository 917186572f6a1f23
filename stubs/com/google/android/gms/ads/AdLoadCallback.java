/*
 * Stand-in for the ad service's load callback of a full-screen ad.
 */
package com.google.android.gms.ads;

public abstract class AdLoadCallback {
    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
