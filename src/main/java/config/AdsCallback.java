/*
 * Holds the context that ad loads use, plus one pending-request flag shared by every caller.
 */
package config;

import android.content.Context;

/**
 * The context that ad requests are made with; requested is true while an interstitial request is
 * pending.
 */
public class AdsCallback {
    /**
     * The flag is static, so all instances and classes read and clear the same value.
     */
    public static boolean requested = false;

    public final Context context;

    public AdsCallback(Context context) {
        this.context = context;
    }
}
