/*
 * Builds the screen shown after connecting, all in onCreate. It binds the views, fills two texts
 * from the stored internal-ad title and message, and wires the buttons and rating bar to listeners
 * chosen by mode numbers. It then posts a UI step, starts a native ad load and may show the rating
 * dialog. The instance records itself in the static currentActivity.
 */
package de.rivervpnfree.vpn.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import app.ui.listeners.ActivityDialogClickListener;
import app.ui.listeners.AdsOrRewardClickListener;
import app.ui.listeners.ConnectionSuccessDialogClickListener;
import app.ui.listeners.ConnectionSuccessDismissListener;
import app.ui.listeners.ConnectionUiRunnable;
import app.ui.listeners.LinkOrDismissClickListener;
import app.ui.listeners.NativeAdListener;
import app.ui.listeners.RatingChangeListener;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import config.AppConfig;

import crypto.CipherUtils;

import de.rivervpnfree.vpn.R;

/**
 * The report shown after connecting: the internal ad, a rating prompt, a native ad and the reward
 * button.
 */
public class ConnectionSuccessActivity extends ComponentActivity {
    /**
     * Set on each onCreate, so it points at the most recently created instance.
     */
    public static Activity currentActivity;

    public TextView firstTextView, secondTextView;
    public View firstLoadingView, secondLoadingView, ratingLayout;
    public RatingBar ratingBar;
    public TemplateView nativeTemplate;

    /**
     * The real keys are not in the code, so the key is empty.
     */
    public String getCipherKey(int n) {
        return "";
    }

    /**
     * Opens the store page for this app's own package through a market URI; startActivity throws
     * ActivityNotFoundException when no installed app handles that scheme.
     */
    public void rateApp() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connection_success);
        currentActivity = this;
        firstTextView = findViewById(R.id.first_text);
        firstLoadingView = findViewById(R.id.first_loading);
        secondTextView = findViewById(R.id.second_text);
        secondLoadingView = findViewById(R.id.second_loading);
        ratingLayout = findViewById(R.id.rating_layout);
        ratingBar = findViewById(R.id.rating_bar);
        nativeTemplate = findViewById(R.id.native_template);

        // Both texts pass through CipherUtils.decrypt, which returns them unchanged.
        firstTextView.setText(CipherUtils.decrypt(getCipherKey(1), AppConfig.storage.prefs.getString("internal_ads_title", "")));
        secondTextView.setText(CipherUtils.decrypt(getCipherKey(1), AppConfig.storage.prefs.getString("internal_ads_message", "")));
        firstTextView.setOnClickListener(new LinkOrDismissClickListener(this));
        // The same listener class serves both buttons, and its second argument, 0 or 1, selects
        // the behavior.
        findViewById(R.id.btn_ad).setOnClickListener(new AdsOrRewardClickListener(this, 0));
        findViewById(R.id.btn_reward).setOnClickListener(new AdsOrRewardClickListener(this, 1));
        // The step is posted rather than run inline, so it runs on a later main-loop turn, after
        // the click handler returns.
        findViewById(R.id.btn_back).setOnClickListener(v -> new Handler().post(new ConnectionUiRunnable(this, 0)));
        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
        // Posted from onCreate, so step 2 runs after onCreate returns and the layout is in place;
        // the back button uses step 0 instead.
        new Handler().post(new ConnectionUiRunnable(this, 2));

        // A native ad load starts on every creation, and NativeAdListener receives its result.
        new AdLoader.Builder(this, AppConfig.getAdmobNative(false)).withAdListener(new NativeAdListener(this)).build().loadAd(new AdRequest.Builder().build());

        // The dialog appears only while rate_dialog is on and complet_rate is not yet set. The
        // positive button, Later and dismissal each go to their own listener.
        if (AppConfig.storage.prefs.getBoolean("rate_dialog", false) && !AppConfig.storage.prefs.getBoolean("complet_rate", false)) {
            new AlertDialog.Builder(this)
                    .setTitle(AppConfig.storage.prefs.getString("rate_dialog_title", ""))
                    .setMessage(AppConfig.storage.prefs.getString("rate_dialog_message", ""))
                    .setPositiveButton(AppConfig.storage.prefs.getString("rate_dialog_button", ""), new ActivityDialogClickListener(this))
                    .setNegativeButton("Later", ConnectionSuccessDialogClickListener.INSTANCE)
                    .setOnDismissListener(ConnectionSuccessDismissListener.INSTANCE)
                    .show();
        }
    }
}
