/*
 * Tests ConnectionSuccessActivity, the report screen shown after connecting. Each test seeds
 * AppConfig.storage, builds the screen with report(), then checks its views, dialogs, logs and the
 * intents it starts. viewed() pops the next started intent and asserts that it is ACTION_VIEW, so
 * each link-opening tap is checked in order. Dialogs are read back through ShadowAlertDialog,
 * whose latest dialog shows whether a new one was built.
 */
package de.rivervpnfree.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import config.AppConfig;

import de.rivervpnfree.vpn.activity.ConnectionSuccessActivity;
import de.rivervpnfree.vpn.activity.RewardActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class ReportTest extends AppHarness {
    static ConnectionSuccessActivity report() {
        ConnectionSuccessActivity activity = Robolectric.buildActivity(ConnectionSuccessActivity.class).setup().get();
        // Runs main-looper tasks posted during setup that fall within 100 ms, before tests look at
        // the screen.
        idle(100);
        return activity;
    }

    static String viewed(ConnectionSuccessActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void theReportShowsTheStoredTextsAndTheRatingPromptAndAnEmptyTextKeepsItsLoadingView() {
        AppConfig.storage.putString("internal_ads_title", "Fast servers");
        AppConfig.storage.putBoolean("limits_country", true);
        ConnectionSuccessActivity activity = report();
        assertEquals("Fast servers", activity.firstTextView.getText().toString());
        assertEquals(View.VISIBLE, activity.firstTextView.getVisibility());
        assertEquals(View.GONE, activity.firstLoadingView.getVisibility());
        assertEquals(View.GONE, activity.secondTextView.getVisibility());
        assertEquals(View.VISIBLE, activity.secondLoadingView.getVisibility());
        assertEquals(View.VISIBLE, activity.ratingLayout.getVisibility());
        assertEquals(0f, activity.ratingBar.getRating(), 0f);
        assertFalse(AppConfig.storage.prefs.getBoolean("limits_country", true));
    }

    @Test
    public void theNativeAdAnswersNoFillAndItsTemplateIsHidden() {
        // With a native unit stored, the screen requests an ad, the request answers No fill, and
        // the template stays hidden.
        AppConfig.storage.putString("admob_native", "native-unit");
        ConnectionSuccessActivity activity = report();
        assertTrue(logged("Ads", "Load native-unit"));
        assertTrue(logged("NativeLoaderr", "No fill"));
        assertEquals(View.GONE, activity.nativeTemplate.getVisibility());
    }

    @Test
    public void aStarOpensTheStoreAndTheRateDialogRatesOnceWhileItsOtherButtonOnlyCloses() {
        AppConfig.storage.putBoolean("rate_dialog", true);
        AppConfig.storage.putString("rate_dialog_title", "Enjoying it?");
        AppConfig.storage.putString("rate_dialog_button", "Rate now");
        ConnectionSuccessActivity activity = report();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Enjoying it?", shadowOf(dialog).getTitle().toString());
        // The negative button only closes the dialog and starts nothing.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A rating of 4 opens the market page for the package.
        activity.ratingBar.setRating(4f);
        assertEquals("market://details?id=de.rivervpnfree.vpn", viewed(activity));

        ConnectionSuccessActivity second = report();
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rate now", rate.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // On a second report the positive button carries the stored text, opens the same market
        // page and sets complet_rate.
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertEquals("market://details?id=de.rivervpnfree.vpn", viewed(second));
        assertTrue(AppConfig.storage.prefs.getBoolean("complet_rate", false));

        // With complet_rate set, no new dialog is built, so the latest is still the one from the
        // second report.
        report();
        assertSame(rate, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void theInternalAdTextAndTheAdButtonOpenTheStoredLink() {
        AppConfig.storage.putString("internal_ads_link", "https://example.org/offer");
        ConnectionSuccessActivity activity = report();
        // Both the first text and the ad button open internal_ads_link as a VIEW intent.
        activity.firstTextView.performClick();
        assertEquals("https://example.org/offer", viewed(activity));
        activity.findViewById(R.id.btn_ad).performClick();
        assertEquals("https://example.org/offer", viewed(activity));
    }

    @Test
    public void theRewardButtonOpensTheRewardScreenWhoseButtonAsksForARewardAd() {
        AppConfig.storage.putBoolean("session_rewards", true);
        AppConfig.storage.putString("admob_reward_video", "video-unit");
        AppConfig.storage.putString("admob_interstitial_reward", "reward-unit");
        ConnectionSuccessActivity activity = report();
        // The reward button clears session_rewards, finishes the report and starts RewardActivity.
        activity.findViewById(R.id.btn_reward).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(AppConfig.storage.prefs.getBoolean("session_rewards", true));
        assertEquals(RewardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Built separately because Robolectric does not launch a started activity by itself.
        Robolectric.buildActivity(RewardActivity.class).setup();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertEquals("Loading...", ShadowToast.getTextOfLatestToast());
        // Either unit is accepted, since a video unit and an interstitial reward unit are both
        // stored.
        assertTrue(logged("Ads", "Load video-unit") || logged("Ads", "Load reward-unit"));
    }

    @Test
    public void theBackControlLeavesTheReport() {
        ConnectionSuccessActivity activity = report();
        // The back control finishes the screen once its posted work has run.
        activity.findViewById(R.id.btn_back).performClick();
        idle(100);
        assertTrue(activity.isFinishing());
    }
}
