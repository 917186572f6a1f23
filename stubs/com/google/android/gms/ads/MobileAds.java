/*
 * Stand-in for the ad service's initialise call (ad services are not rebuilt here): it hands the
 * listener a status.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Calls back synchronously; the real initialize answers later.
        listener.onInitializationComplete(new InitializationStatus());
    }
}
