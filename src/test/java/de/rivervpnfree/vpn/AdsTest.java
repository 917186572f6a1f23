/*
 * Robolectric tests for interstitial requests. They count loads by searching the Ads log tag for
 * "Load " followed by the unit ID. They drive a disconnect by setting the service status, tapping
 * connect and then tapping the dialog's disconnect button.
 */
package de.rivervpnfree.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import config.AdsCallback;
import config.AppConfig;

import de.blinkt.openvpn.core.OpenVPNService;
import de.rivervpnfree.vpn.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

public class AdsTest extends AppHarness {
    static MainActivity withTheExitAdOn() {
        MainActivity activity = main();
        AppConfig.storage.putBoolean("admob_after_exit", true);
        AppConfig.storage.putString("admob_interstitial_disconnect", "exit-unit");
        return activity;
    }

    static void disconnect(MainActivity activity) {
        // The status is set to CONNECTED so that the connect tap leads to the dialog whose
        // disconnect button is tapped next.
        OpenVPNService.status = "CONNECTED";
        activity.findViewById(R.id.btn_connect).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_disconnect).performClick();
    }

    static long requests(String unitId) {
        return ShadowLog.getLogsForTag("Ads").stream().filter(log -> log.msg.contains("Load " + unitId)).count();
    }

    @Test
    public void disconnectRequestsTheExitInterstitialOnceASecondAndNoFillClearsRequested() throws Exception {
        MainActivity activity = withTheExitAdOn();
        // Waits until the first half of a second, so both disconnects below fall in the same
        // second: at x.200 s it goes on, and at x.700 s it sleeps until the next whole second.
        while (System.currentTimeMillis() % 1000 > 500) {
            Thread.sleep(10);
        }
        disconnect(activity);
        assertTrue(AdsCallback.requested);
        // The disconnect stores the current second under currentSecLoad3, and the count below
        // shows that a second request within that second does not go out.
        assertEquals(AppConfig.getSecond(), AppConfig.storage.getInt("currentSecLoad3"));
        disconnect(activity);
        assertEquals(1, requests("exit-unit"));
        // Within 100 ms of idle time the load fails, and the failure callback clears the flag.
        idle(100);
        assertFalse(AdsCallback.requested);
    }

    @Test
    public void noRequestWithTheCountryLimitOrWithoutNetwork() {
        MainActivity activity = withTheExitAdOn();
        AppConfig.storage.putBoolean("limits_country", true);
        disconnect(activity);
        AppConfig.storage.putBoolean("limits_country", false);
        // Each run lifts one block while the other holds, so either condition alone must stop the
        // request.
        noNetwork();
        disconnect(activity);
        assertEquals(0, requests("exit-unit"));
        assertFalse(AdsCallback.requested);
    }

    @Test
    public void connectRequestsTheConnectInterstitialWhenItIsOn() {
        AppConfig.storage.putBoolean("admob_on_connect_click", true);
        AppConfig.storage.putString("admob_interstitial_connect", "connect-unit");
        main().findViewById(R.id.btn_connect).performClick();
        // Waits 1.5 s because the connect request is made by a delayed runnable, not by the tap
        // itself.
        idle(1500);
        assertEquals(1, requests("connect-unit"));
    }
}
