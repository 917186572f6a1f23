/*
 * Stand-in for the ad service's initialise call (ad services are not rebuilt here): it hands the
 * listener a status.
 */
package m4;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, c_2 listener) {
        listener.a(new b_2());
    }
}
