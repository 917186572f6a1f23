package de.rivervpnfree.vpn.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import app.ui.listeners.ActivityDialogClickListener;

import config.AppConfig;

import i4.e_2;

import q4.a_2;

/**
 * Offers a reward for watching an ad.
 */
public class RewardActivity extends Activity {
    public static boolean isRewarded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        a_2.a(this, unitId, new e_2(new e_2.a_2()), new i4.b_2());
    }
}
