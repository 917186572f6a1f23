/*
 * Stand-in for the ad service's load error. noFill is how every load of the stand-in ends: it
 * logs the request and answers "no fill" on the main looper.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.function.Consumer;

public class LoadAdError {
    private final String message;

    /**
     * Message only; the real error also has a code and domain.
     */
    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public static void noFill(String adUnitId, Consumer<LoadAdError> failed) {
        Log.i("Ads", "Load " + adUnitId + ": no fill");
        new Handler(Looper.getMainLooper()).post(() -> failed.accept(new LoadAdError("No fill for " + adUnitId)));
    }
}
