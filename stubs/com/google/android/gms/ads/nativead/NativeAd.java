/*
 * Stand-in for a loaded native ad of the ad service (not rebuilt here): no ad is ever loaded.
 */
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
}
