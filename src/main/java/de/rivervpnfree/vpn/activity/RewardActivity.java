/*
 * Shows a dialog on creation whose Watch button goes to ActivityDialogClickListener.
 * loadRewardedAd picks one of two stored ad units and starts a rewarded load with a fresh request.
 */
package de.rivervpnfree.vpn.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import app.ui.listeners.ActivityDialogClickListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import config.AppConfig;

/**
 * Offers a reward for watching an ad.
 */
public class RewardActivity extends Activity {
    public static boolean isRewarded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Nothing checks savedInstanceState, so the dialog appears on every creation, including
        // after a configuration change.
        new AlertDialog.Builder(this)
                .setTitle("Get a reward")
                .setMessage("Watch an ad to get your reward.")
                .setPositiveButton("Watch", new ActivityDialogClickListener(this))
                .show();
    }

    /**
     * Asks for the reward video when video is true, else for the interstitial reward.
     */
    public void loadRewardedAd(boolean video) {
        String unitId = video ? AppConfig.getAdmobRewardVideo(false) : AppConfig.getAdmobInterstitialReward(false);
        RewardedAd.load(this, unitId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
        });
    }
}
