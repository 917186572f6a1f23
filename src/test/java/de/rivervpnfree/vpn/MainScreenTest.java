/*
 * Drives MainActivity through the splash, connect, failure, retry, cancel, disconnect, share and
 * rate paths. Real sockets on the loopback address act as VPN servers, and the fake main-looper
 * clock runs the app's timers. An open ServerSocket gives a server that accepts, and closedPort()
 * gives one that refuses, which decides whether an attempt connects or ends back in NOPROCESS.
 * Status is read from OpenVPNService.status and MainActivity's public views, and started
 * activities are read from the shadow's queue one at a time.
 */
package de.rivervpnfree.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import config.AppConfig;

import de.blinkt.openvpn.core.OpenVPNService;
import de.rivervpnfree.vpn.activity.ConnectionSuccessActivity;
import de.rivervpnfree.vpn.activity.MainActivity;
import de.rivervpnfree.vpn.activity.ServersListActivity;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class MainScreenTest extends AppHarness {
    /**
     * Pops the next started activity intent, so each call sees the next start in order; it throws
     * a NullPointerException when nothing was started.
     */
    static String started(MainActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void splashGivesWayToTheContentAndTheServerLoadingClosesTenSecondsLater() throws Exception {
        // A stored minute 30 away from now, for example 40 when the minute is 10, never equals the
        // current minute, so the earlier success does not count and start-up shows the loading
        // dialog.
        AppConfig.storage.putInt("checkServerContentIsSuccess", (AppConfig.getMinute() + 30) % 60);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Checked before any idling, because the splash stays up until the 3 s delay runs.
        assertEquals(View.VISIBLE, activity.splashView.getVisibility());
        idle(3000);
        assertEquals(View.VISIBLE, activity.contentLayout.getVisibility());
        assertEquals(View.GONE, activity.splashView.getVisibility());
        assertEquals("Loading servers...", shadowOf(AppConfig.progressDialog).getMessage());
        assertTrue(AppConfig.progressDialog.isShowing());
        await(() -> logged("ErrorHandler", "Config request failed"));
        // After the failed fetch has been logged, 10 s of fake time close the loading dialog.
        idle(10000);
        assertFalse(AppConfig.progressDialog.isShowing());
    }

    @Test
    public void connectShowsTheConnectedStateAndOpensTheReport() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            // A listening loopback socket makes this single stored server reachable.
            storeServers("Frankfurt,DE,127.0.0.1:" + server.getLocalPort() + ",user,pass");
            MainActivity activity = main();
            activity.findViewById(R.id.btn_connect).performClick();
            // These are checked right after the click, before any idling, so the connecting
            // animation, the text and the dot are set synchronously.
            assertEquals(View.VISIBLE, activity.connectingAnimation.getVisibility());
            assertEquals("Connecting...", activity.statusText.getText().toString());
            assertEquals(R.drawable.shape_dot_connecting, shadowOf(activity.findViewById(R.id.dotImg).getBackground()).getCreatedFromResId());
            // Waits for the background connect, then 1 s of fake time lets the UI show Connected
            // and start the report screen.
            await(MainActivity::isConnected);
            idle(1000);
            assertEquals("Connected", activity.statusText.getText().toString());
            assertEquals("Frankfurt", activity.serverName.getText().toString());
            assertEquals(ConnectionSuccessActivity.class.getName(), started(activity));

            // Tapping the status text while connected opens the report again, as a second queued
            // start.
            activity.statusText.performClick();
            assertEquals(ConnectionSuccessActivity.class.getName(), started(activity));
        }
    }

    @Test
    public void connectWithNoNetworkOnlyShowsAToast() {
        MainActivity activity = main();
        // Called after main(), so start-up sees a network and only the click sees none; no attempt
        // starts and status stays NOPROCESS.
        noNetwork();
        activity.findViewById(R.id.btn_connect).performClick();
        assertEquals("Check your internet connection!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.connectingAnimation.getVisibility());
        assertEquals("NOPROCESS", OpenVPNService.status);
    }

    @Test
    public void aTapWhileAnAttemptIsPendingCancelsIt() {
        MainActivity activity = main();
        // With status set directly to AUTH, a connect click stops the attempt instead of starting
        // a new one.
        OpenVPNService.status = "AUTH";
        activity.findViewById(R.id.btn_connect).performClick();
        assertEquals("NOPROCESS", OpenVPNService.status);
        assertEquals(View.GONE, activity.connectingAnimation.getVisibility());
    }

    @Test
    public void aFailedServerShowsTheErrorThenRetriesAnotherServerTheListAndTheBackup() throws Exception {
        storeServers("Paris,FR," + closedPort() + ",u,p");
        MainActivity activity = main();
        activity.findViewById(R.id.btn_connect).performClick();
        // The refused port makes the attempt fail and return to NOPROCESS; 15 s of fake time then
        // let the error view appear.
        await(() -> OpenVPNService.status.equals("NOPROCESS"));
        idle(15000);
        assertEquals(View.VISIBLE, activity.errorView.getVisibility());
        assertEquals(View.VISIBLE, activity.errorMessage.getVisibility());
        assertTrue(activity.connectionFailed);

        // The only server is the other server too; it is started 200 ms later.
        for (int failure = 1; failure <= 2; failure++) {
            // Each retry adds one ConnectionLauncher log after 200 ms; for example the first retry
            // makes the count 2, the first attempt plus one.
            activity.actionButton.performClick();
            assertEquals("Connecting to another Server....", ShadowToast.getTextOfLatestToast());
            idle(200);
            assertEquals(failure + 1, ShadowLog.getLogsForTag("ConnectionLauncher").size());
        }
        // After two retries the failure flag is cleared and the error view hidden, and the next
        // tap opens the server list with a slide-in animation.
        assertFalse(activity.connectionFailed);
        assertEquals(View.GONE, activity.errorView.getVisibility());

        activity.actionButton.performClick();
        assertEquals(ServersListActivity.class.getName(), started(activity));
        assertEquals(R.anim.anim_slide_in_right, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        assertEquals(0, AppConfig.storage.getInt("Paris"));

        // With a backup host stored, the next tap connects to it and logs it with the country USA.
        AppConfig.storage.putString("backup_host", "127.0.0.1:1");
        activity.actionButton.performClick();
        assertEquals("Connecting to backup Server...", ShadowToast.getTextOfLatestToast());
        assertTrue(logged("ConnectionLauncher", "127.0.0.1:1 (USA)"));
    }

    @Test
    public void cancelStopsTheAttemptReloadRestartsAndShareOffersTheStoreLink() throws Exception {
        storeServers("Paris,FR," + closedPort() + ",u,p");
        MainActivity activity = main();
        activity.findViewById(R.id.btn_connect).performClick();
        // Cancel right after connect stops the attempt at once and shows Disconnected; 15 s of
        // fake time later the error view is still gone.
        activity.findViewById(R.id.btn_cancel).performClick();
        assertEquals("NOPROCESS", OpenVPNService.status);
        assertEquals("Disconnected", activity.statusText.getText().toString());
        idle(15000);
        assertEquals(View.GONE, activity.errorView.getVisibility());

        // Reload finishes this activity and starts a new MainActivity.
        activity.findViewById(R.id.btn_reload).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), started(activity));

        activity.findViewById(R.id.btn_share).performClick();
        // Share goes through a chooser whose EXTRA_INTENT holds the SEND intent with the store
        // link ending in the package id.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=de.rivervpnfree.vpn"));
    }

    @Test
    public void disconnectCancelsOrStopsAtOnceOrBehindTheProgressWhenTheExitAdIsOn() {
        MainActivity activity = main();
        OpenVPNService.status = "CONNECTED";
        activity.findViewById(R.id.btn_connect).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_cancel_disconnect).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("CONNECTED", OpenVPNService.status);

        activity.findViewById(R.id.btn_connect).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_disconnect).performClick();
        assertEquals("NOPROCESS", OpenVPNService.status);
        assertFalse(MainActivity.disconnectDialog.isShowing());

        OpenVPNService.status = "CONNECTED";
        AppConfig.storage.putBoolean("admob_after_exit", true);
        AppConfig.storage.putString("admob_interstitial_disconnect", "exit-unit");
        activity.findViewById(R.id.btn_connect).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_disconnect).performClick();
        assertTrue(MainActivity.disconnectDialog.isShowing());
        assertEquals("CONNECTED", OpenVPNService.status);
        idle(10000);
        assertFalse(MainActivity.disconnectDialog.isShowing());
        assertEquals("NOPROCESS", OpenVPNService.status);
    }

    @Test
    public void rateLaunchesTheReviewFlow() {
        main().findViewById(R.id.btn_rate).performClick();
        // idle(0) runs the tasks already due on the main looper before the ReviewManager log is
        // checked.
        idle(0);
        assertTrue(logged("ReviewManager", "Review flow launched"));
    }
}
