/*
 * Work posted against one ConnectionSuccessActivity, with run() switching on a kind fixed at
 * construction. In the reveal branch, each loading view is swapped for its text view only when
 * that text is non-empty, so a text still empty keeps its loading view. It then resets and shows
 * the rating bar and saves the country limit as false.
 */
package app.ui.listeners;

import android.app.Activity;

import androidx.activity.ComponentActivity;

import config.AppConfig;

import de.rivervpnfree.vpn.activity.ConnectionSuccessActivity;

/**
 * kind 0 presses back on the activity, 1 finishes it, and any other value reveals the loaded texts
 * and the rating prompt.
 */
public final class ConnectionUiRunnable implements Runnable {
    public final int kind;

    public final ConnectionSuccessActivity activity;

    public ConnectionUiRunnable(ConnectionSuccessActivity connectionSuccessActivity, int kind) {
        this.kind = kind;
        this.activity = connectionSuccessActivity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ComponentActivity componentActivity = this.activity;
                Activity currentActivity = ConnectionSuccessActivity.currentActivity;
                // Going through the OnBackPressedDispatcher lets any enabled back callbacks handle
                // the press first; with none enabled, the activity's default back behaviour runs.
                componentActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                this.activity.finish();
                return;
            default:
                ConnectionSuccessActivity connectionSuccessActivity = this.activity;
                if (!connectionSuccessActivity.firstTextView.getText().toString().isEmpty()) {
                    // 8 is View.GONE and 0 is View.VISIBLE; GONE removes the loading view from
                    // layout so the text takes its place.
                    connectionSuccessActivity.firstLoadingView.setVisibility(8);
                    connectionSuccessActivity.firstTextView.setVisibility(0);
                }
                if (!connectionSuccessActivity.secondTextView.getText().toString().isEmpty()) {
                    connectionSuccessActivity.secondLoadingView.setVisibility(8);
                    connectionSuccessActivity.secondTextView.setVisibility(0);
                }
                // Resetting to 0 makes each reveal start unrated; an attached
                // OnRatingBarChangeListener is notified with fromUser false when this actually
                // changes the value.
                connectionSuccessActivity.ratingBar.setRating(0.0f);
                connectionSuccessActivity.ratingLayout.setVisibility(0);
                // Runs on every reveal, after the rating layout is made visible.
                AppConfig.saveCountryLimit(false);
                return;
        }
    }
}
