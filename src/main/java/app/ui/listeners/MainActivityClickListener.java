/*
 * Click handler for main screen controls, with the action picked by kind. Kind 0 stops the VPN and
 * cancels connectTimer; kind 1 restarts MainActivity by finishing it and starting a new instance;
 * any kind above 2 calls ShareApp. Kind 2 is the connect toggle. It starts a connection with a
 * connecting animation and blinking status text, or cancels an attempt still pending. When the VPN
 * is already connected, it instead shows a disconnect confirm dialog whose buttons use
 * AdsOrRewardClickListener and DisconnectConfirmClickListener.
 */
package app.ui.listeners;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import config.AppConfig;

import de.blinkt.openvpn.core.OpenVPNService;
import de.rivervpnfree.vpn.R;
import de.rivervpnfree.vpn.activity.MainActivity;

public final class MainActivityClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final int kind;

    public MainActivityClickListener(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = this.activity;
                mainActivity.stopVpn();
                // Cancel runs only after stopVpn() returns; if stopVpn throws, the timer is left
                // running.
                mainActivity.connectTimer.cancel();
                return;
            case 1:
                Activity activity = this.activity;
                activity.finish();
                // The finishing activity is still a valid context, so a new MainActivity opens
                // while this one closes.
                activity.startActivity(new Intent(activity, MainActivity.class));
                return;
            case 2:
                MainActivity mainActivity2 = this.activity;

                if (!mainActivity2.isVpnConnected()) {
                    // Checked before the status, so with no network even a pending attempt is not
                    // cancelled; the user only sees the toast.
                    if (!AppConfig.isNetworkAvailable()) {
                        Toast.makeText(mainActivity2, "Check your internet connection!", 0).show();
                        return;
                    }

                    String status = OpenVPNService.status;
                    // OpenVPNService.status must be non-null here. While an attempt is pending (WAIT,
                    // AUTH or RECONNECTING), a tap cancels it instead of starting a second one.
                    if (status.equals("WAIT") || status.equals("AUTH") || status.equals("RECONNECTING")) {
                        mainActivity2.stopVpn();
                        mainActivity2.showDisconnected();
                        return;
                    }

                    // 4 is View.INVISIBLE, which keeps idleView's space in layout, while
                    // disconnectedView gets 8 (GONE) and connectingAnimation 0 (VISIBLE).
                    mainActivity2.idleView.setVisibility(4);
                    mainActivity2.connectingAnimation.setVisibility(0);
                    mainActivity2.connectingAnimation.playAnimation();
                    mainActivity2.disconnectedView.setVisibility(8);
                    mainActivity2.startVpn();

                    // new Handler() binds to the calling thread's Looper, so ConnectDelayRunnable
                    // runs there 1500 ms after startVpn() is called.
                    new Handler().postDelayed(ConnectDelayRunnable.INSTANCE, 1500);

                    mainActivity2.fadeOutAnimator = ObjectAnimator.ofFloat(mainActivity2.statusText, "alpha", 1f, 0.3f);
                    mainActivity2.fadeOutAnimator.setDuration(500);
                    mainActivity2.fadeInAnimator = ObjectAnimator.ofFloat(mainActivity2.statusText, "alpha", 0.3f, 1f);
                    mainActivity2.fadeInAnimator.setDuration(500);
                    mainActivity2.blinkAnimatorSet = new AnimatorSet();
                    // play(fadeIn).after(fadeOut) orders the set: alpha goes from 1 to 0.3 over
                    // 500 ms, then back to 1 over 500 ms, one blink per second.
                    mainActivity2.blinkAnimatorSet.play(mainActivity2.fadeInAnimator).after(mainActivity2.fadeOutAnimator);

                    // Added before start() so the listener sees the set's first start and end
                    // events.
                    mainActivity2.blinkAnimatorSet.addListener(new BlinkAnimatorListener(mainActivity2));

                    mainActivity2.blinkAnimatorSet.start();

                    mainActivity2.findViewById(R.id.dotImg).setBackgroundResource(R.drawable.shape_dot_connecting);
                    mainActivity2.statusText.setText(R.string.connecting);
                    return;
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity2);
                builder.setCancelable(false);
                // Inflating with a null parent means the root's layout params from the XML are not
                // applied; the dialog provides the window instead.
                View dialogView = mainActivity2.getLayoutInflater().inflate(R.layout.disconnect, null);
                builder.setView(dialogView);

                LinearLayout cancelButton = dialogView.findViewById(R.id.btn_cancel_disconnect);
                LinearLayout disconnectButton = dialogView.findViewById(R.id.btn_disconnect);
                AlertDialog dialog = builder.create();

                // terms_of_service is set to true each time the disconnect dialog is built, before
                // it is shown.
                AppConfig.storage.putBoolean("terms_of_service", true);

                cancelButton.setOnClickListener(new AdsOrRewardClickListener(dialog));
                disconnectButton.setOnClickListener(new DisconnectConfirmClickListener(mainActivity2, dialog));
                // show() can throw, for example WindowManager.BadTokenException when the activity
                // window is gone; the exception is only logged and no dialog appears.
                try {
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                MainActivity mainActivity3 = this.activity;
                mainActivity3.ShareApp(null);
                return;
        }
    }
}
