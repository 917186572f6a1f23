/*
 * Handles view clicks with one of three actions fixed by the constructor used. A
 * ConnectionSuccessActivity gets kind 0, which opens the link decrypted from the stored
 * internal_ads_link value. An AlertDialog gets kind 1, which dismisses it. A ServersListActivity
 * gets kind 2, which closes that screen with a slide transition.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import config.AppConfig;

import crypto.CipherUtils;

import de.rivervpnfree.vpn.R;
import de.rivervpnfree.vpn.activity.ConnectionSuccessActivity;
import de.rivervpnfree.vpn.activity.ServersListActivity;

import java.util.Objects;

public final class LinkOrDismissClickListener implements View.OnClickListener {
    /**
     * Only the constructors set kind, each paired with its own target type, so the casts in
     * onClick cannot fail.
     */
    public final int kind;

    public final Object target;

    public LinkOrDismissClickListener(ConnectionSuccessActivity connectionSuccessActivity) {
        this.kind = 0;
        this.target = connectionSuccessActivity;
    }

    public LinkOrDismissClickListener(AlertDialog dialog) {
        this.kind = 1;
        this.target = dialog;
    }

    public LinkOrDismissClickListener(ServersListActivity serversListActivity) {
        this.kind = 2;
        this.target = serversListActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ConnectionSuccessActivity connectionSuccessActivity = (ConnectionSuccessActivity) target;
                Activity activity = ConnectionSuccessActivity.currentActivity;
                Objects.requireNonNull(connectionSuccessActivity);
                // Same lookup and key index as the link branch of AdsOrRewardClickListener, so
                // both open the same decrypted address; an unhandled intent throws
                // ActivityNotFoundException.
                connectionSuccessActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.valueOf(CipherUtils.decrypt(connectionSuccessActivity.getCipherKey(1), AppConfig.storage.prefs.getString("internal_ads_link", ""))))));
                return;
            case 1:
                AlertDialog dialog = (AlertDialog) target;
                dialog.dismiss();
                return;
            default:
                ServersListActivity serversListActivity = (ServersListActivity) target;
                int position = ServersListActivity.selectedPosition;
                serversListActivity.finish();
                // Called right after finish() so the slide-in-left and slide-out-right pair
                // replaces the default exit animation.
                serversListActivity.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
                return;
        }
    }
}
