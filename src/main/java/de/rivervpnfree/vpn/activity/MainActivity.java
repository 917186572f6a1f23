/*
 * Main screen and connect flow. onCreate binds views, registers the ad context, wires the buttons,
 * builds a 15-second connect timer and shows the disconnected state; onResume re-reads the chosen
 * server. startVpn hands the chosen server to ConnectionLauncher and starts the timer. The timer
 * either switches the screen to connected or, once time runs out, stops the VPN and shows an
 * error. Connection state always comes from OpenVPNService.status.
 */
package de.rivervpnfree.vpn.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.ui.listeners.EventListener;
import app.ui.listeners.MainActivityClickListener;
import app.ui.listeners.MainActivityRunnable;
import app.ui.listeners.MainNavigationClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.play.core.review.ReviewManager;

import config.AdsCallback;
import config.AppConfig;

import connection.ConnectionLauncher;

import de.blinkt.openvpn.core.OpenVPNService;
import de.rivervpnfree.vpn.R;

public class MainActivity extends Activity {
    public static NativeAd loadedAd;
    public static ProgressDialog disconnectDialog;
    /**
     * Set in each onCreate, so it points at the newest instance.
     */
    public static Context activityContext;

    public View idleView, disconnectedView, splashView, contentLayout, errorView;
    public TextView errorMessage, statusText, serverName;
    public Button actionButton;
    public LottieAnimationView connectingAnimation;
    /**
     * Set to true only when the timer runs out without a connection; nothing in this class resets
     * it.
     */
    public boolean connectionFailed;
    public ObjectAnimator fadeOutAnimator, fadeInAnimator;
    public AnimatorSet blinkAnimatorSet;
    public CountDownTimer connectTimer;
    public final ServerSelector serverSelector = new ServerSelector();
    public final ReviewManager reviewManager = new ReviewManager();

    /**
     * This is an exact string match, so any other status counts as not connected.
     */
    public static boolean isConnected() {
        return OpenVPNService.status.equals("CONNECTED");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        activityContext = this;
        // Set before MobileAds starts, so ad loads such as ConnectDelayRunnable's use this
        // activity as their context.
        AppConfig.listener = new AdsCallback(this);
        MobileAds.initialize(this, EventListener.INSTANCE);

        splashView = findViewById(R.id.splash_layout);
        contentLayout = findViewById(R.id.content_layout);
        idleView = findViewById(R.id.idle_view);
        disconnectedView = findViewById(R.id.disconnected_view);
        errorView = findViewById(R.id.error_view);
        errorMessage = findViewById(R.id.error_message);
        connectingAnimation = findViewById(R.id.connecting_animation);
        statusText = findViewById(R.id.status_text);
        serverName = findViewById(R.id.server_name);
        actionButton = findViewById(R.id.action_button);

        findViewById(R.id.btn_connect).setOnClickListener(new MainActivityClickListener(this, 2));
        findViewById(R.id.btn_cancel).setOnClickListener(new MainActivityClickListener(this, 0));
        findViewById(R.id.btn_reload).setOnClickListener(new MainActivityClickListener(this, 1));
        findViewById(R.id.btn_share).setOnClickListener(new MainActivityClickListener(this, 3));
        findViewById(R.id.btn_rate).setOnClickListener(new MainNavigationClickListener(this, 2));
        actionButton.setOnClickListener(new MainNavigationClickListener(this, 0));

        // Ticks about once a second for 15 s, and each tick polls the state, so a connection shows
        // within about a second.
        connectTimer = new CountDownTimer(15000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (isVpnConnected()) {
                    // Cancelling stops further ticks and keeps onFinish from running, so a success
                    // is never followed by the failure path.
                    cancel();
                    connectingAnimation.setVisibility(View.GONE);
                    idleView.setVisibility(View.VISIBLE);
                    findViewById(R.id.dotImg).setBackgroundResource(R.drawable.shape_dot_connected);
                    statusText.setText("Connected");
                    statusText.setOnClickListener(new MainNavigationClickListener(MainActivity.this, 1));
                    // Posted, so the follow-up step runs after this tick's view changes.
                    new Handler().post(new MainActivityRunnable(MainActivity.this, 0));
                }
            }

            @Override
            public void onFinish() {
                // The state is checked once more at the end, so a connection that came up after
                // the last tick is not torn down.
                if (!isVpnConnected()) {
                    stopVpn();
                    errorView.setVisibility(View.VISIBLE);
                    errorMessage.setVisibility(View.VISIBLE);
                    connectionFailed = true;
                }
            }
        };
        // The screen always starts disconnected, whatever the service reports; step 1 is posted to
        // run 2 s later.
        showDisconnected();
        new Handler().postDelayed(new MainActivityRunnable(this, 1), 2000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reading here shows a server picked on the list screen when the user returns; the
        // returned fields are not needed here.
        selectedServer();
    }

    public boolean isVpnConnected() {
        return isConnected();
    }

    /**
     * The server at the stored index of the stored list: name, country, host, username, password.
     */
    private String[] selectedServer() {
        String[] rows = ServersListActivity.storedList(this).split("\n");
        // The stored value must be a decimal integer, or parseInt throws NumberFormatException; a
        // negative value throws on the array read below.
        int index = Integer.parseInt(AppConfig.getStoredVersion());
        // An index past the end gives an empty row. The four added commas, split with limit -1,
        // guarantee at least five fields: "A,DE,h,u,p" gives nine fields whose first five are the
        // data, and an empty row gives five empty strings.
        String[] server = ((index < rows.length ? rows[index] : "") + ",,,,").split(",", -1);
        serverName.setText(server[0]);
        return server;
    }

    public void startVpn() {
        String[] server = selectedServer();
        // Fields go in as host, country, username and password, in ConnectionLauncher's parameter
        // order.
        ConnectionLauncher.launch(this, server[2], server[1], server[3], server[4]);
        // The timer starts right after the launch and decides success or failure from then on.
        connectTimer.start();
    }

    public void stopVpn() {
        // The service is stopped before the views are reset, so the screen matches the stopped
        // state.
        OpenVPNService.stop();
        showDisconnected();
    }

    public void showDisconnected() {
        connectingAnimation.setVisibility(View.GONE);
        idleView.setVisibility(View.VISIBLE);
        disconnectedView.setVisibility(View.VISIBLE);
        findViewById(R.id.dotImg).setBackgroundResource(R.drawable.shape_dot_disconnected);
        statusText.setText("Disconnected");
        // Removes the tap action that the connected state adds to the status text.
        statusText.setOnClickListener(null);
    }

    public void ShareApp(View view) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // The shared text is the store link for this app's package.
        share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
        startActivity(Intent.createChooser(share, "Share via"));
    }

    public static class ServerSelector {
        /**
         * Picks another server.
         */
        public void pickAnotherServer() {
            // The random index is stored as the selected server, which selectedServer reads on the
            // next onResume or startVpn.
            AppConfig.saveValue(String.valueOf(AppConfig.pickRandomIndex()));
        }
    }
}
