/*
 * Handles view clicks for three actions chosen by kind. Kind 0 opens an ACTION_VIEW intent on a
 * link decrypted from the stored internal_ads_link value. Kind 1 closes a
 * ConnectionSuccessActivity, clears the session reward flag and starts RewardActivity. Any other
 * kind dismisses an AlertDialog; the dialog constructor fixes kind at 2, while the activity
 * constructor takes it from the caller.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import config.AppConfig;

import crypto.CipherUtils;

import de.rivervpnfree.vpn.activity.ConnectionSuccessActivity;
import de.rivervpnfree.vpn.activity.RewardActivity;

import java.util.Objects;

public final class AdsOrRewardClickListener implements View.OnClickListener {
    public final int kind;

    public final Object target;

    /**
     * Callers must pass 0 or 1; a value of 2 or more reaches the dialog branch, where casting an
     * activity to AlertDialog throws ClassCastException.
     */
    public AdsOrRewardClickListener(ConnectionSuccessActivity connectionSuccessActivity, int kind) {
        this.kind = kind;
        this.target = connectionSuccessActivity;
    }

    public AdsOrRewardClickListener(AlertDialog dialog) {
        this.kind = 2;
        this.target = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ConnectionSuccessActivity connectionSuccessActivity = (ConnectionSuccessActivity) target;
                Activity activity = ConnectionSuccessActivity.currentActivity;
                Objects.requireNonNull(connectionSuccessActivity);
                // Uri.parse does no validation, so whatever text decryption yields becomes the
                // intent data; if no app handles the resulting intent, startActivity throws
                // ActivityNotFoundException, which is not caught here.
                connectionSuccessActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.valueOf(CipherUtils.decrypt(connectionSuccessActivity.getCipherKey(1), AppConfig.storage.prefs.getString("internal_ads_link", ""))))));
                return;
            case 1:
                Activity activity2 = (ConnectionSuccessActivity) target;
                Activity activity3 = ConnectionSuccessActivity.currentActivity;
                activity2.finish();
                AppConfig.storage.putBoolean("session_rewards", false);
                activity2.startActivity(new Intent(activity2, RewardActivity.class));
                return;
            default:
                // MainActivityClickListener uses this branch for the cancel button of its
                // disconnect dialog.
                AlertDialog dialog = (AlertDialog) target;
                dialog.dismiss();
                return;
        }
    }
}
