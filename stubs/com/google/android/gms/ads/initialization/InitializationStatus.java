/*
 * Stand-in for the ad service's initialisation status.
 */
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
    @Override
    public String toString() {
        return "Ads stand-in: initialised, every load answers no fill";
    }
}
