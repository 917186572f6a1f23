/*
 * Routes a dialog button press to one of three actions, chosen by which constructor built the
 * listener. The constructor fixes kind, and onClick casts target back to the type that kind
 * implies. Kind 0 starts the rating flow on a ConnectionSuccessActivity and records it in storage.
 * Kind 1 asks a RewardActivity to load a rewarded ad and shows a toast. Any other kind closes the
 * given activity, clears the stored session reward flag and opens RewardActivity.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import config.AppConfig;

import de.rivervpnfree.vpn.activity.ConnectionSuccessActivity;
import de.rivervpnfree.vpn.activity.RewardActivity;
import de.rivervpnfree.vpn.myTools.mSqlite;

import java.util.Objects;

public final class ActivityDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Set only by the constructors to 0, 1 or 2, so it always matches the runtime type of target
     * and the casts in onClick hold.
     */
    public final int kind;

    public final Object target;

    public ActivityDialogClickListener(RewardActivity rewardActivity) {
        this.kind = 1;
        this.target = rewardActivity;
    }

    /**
     * Overloads resolve on the static type, so a RewardActivity or ConnectionSuccessActivity
     * passed through a plain Activity reference gets kind 2 here.
     */
    public ActivityDialogClickListener(Activity activity) {
        this.kind = 2;
        this.target = activity;
    }

    public ActivityDialogClickListener(ConnectionSuccessActivity connectionSuccessActivity) {
        this.kind = 0;
        this.target = connectionSuccessActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 0:
                ConnectionSuccessActivity connectionSuccessActivity = (ConnectionSuccessActivity) target;
                Activity activity = ConnectionSuccessActivity.currentActivity;
                connectionSuccessActivity.rateApp();
                mSqlite msqlite = AppConfig.storage;
                // Written only after rateApp() returns; if rateApp throws, complet_rate stays
                // unset.
                msqlite.putBoolean("complet_rate", true);
                return;
            case 1:
                RewardActivity rewardActivity = (RewardActivity) target;
                boolean rewarded = RewardActivity.isRewarded;
                Objects.requireNonNull(rewardActivity);
                // AppConfig.randomBoolean() is evaluated on each click, so repeated clicks may
                // pass different values to loadRewardedAd.
                rewardActivity.loadRewardedAd(AppConfig.randomBoolean());
                Toast.makeText(rewardActivity, "Loading...", 0).show();
                return;
            default:
                Activity activity2 = (Activity) target;

                mSqlite msqlite2 = AppConfig.storage;
                // finish() only schedules teardown, so the storage write and startActivity below
                // still run with the finishing activity as context.
                activity2.finish();
                AppConfig.storage.putBoolean("session_rewards", false);
                activity2.startActivity(new Intent(activity2, RewardActivity.class));
                return;
        }
    }
}
