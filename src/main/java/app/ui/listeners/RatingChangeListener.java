/*
 * Calls rateApp() on the ConnectionSuccessActivity for every rating change, ignoring the value and
 * whether the user made it, so a programmatic setRating that changes the value triggers it too.
 */
package app.ui.listeners;

import android.app.Activity;
import android.widget.RatingBar;

import de.rivervpnfree.vpn.activity.ConnectionSuccessActivity;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {

    public final ConnectionSuccessActivity activity;

    public RatingChangeListener(ConnectionSuccessActivity connectionSuccessActivity) {
        this.activity = connectionSuccessActivity;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        ConnectionSuccessActivity connectionSuccessActivity = this.activity;
        Activity activity = ConnectionSuccessActivity.currentActivity;
        connectionSuccessActivity.rateApp();
    }
}
