/*
 * Stand-in for the ad service's loader (ad services are not rebuilt here): every load, interstitial,
 * native or reward, answers "no fill" through its listener on the main looper.
 */
package q4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import i4.b_2;
import i4.e_2;
import i4.k_2;

public class a_2 {
    public static void a(Context context, String unitId, e_2 request, b_2 listener) {
        Log.i("Ads", "Load " + unitId + ": no fill");
        new Handler(Looper.getMainLooper()).post(() -> listener.c(new k_2("No fill for " + unitId)));
    }
}
