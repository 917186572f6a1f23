/*
 * Robolectric tests of AppConfig helpers and the theme reader, run on the live app. They cover
 * notification posting, theme attributes, reward counting, server index picking, the country
 * limit, ad-unit reads and the install and emulator checks.
 */
package de.rivervpnfree.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.android.material.elevation.ElevationOverlayProvider;

import config.AppConfig;

import de.rivervpnfree.vpn.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AppConfigTest extends AppHarness {
    @Test
    public void showNotificationPostsOnTheImportantOrTheQuietChannel() {
        // true posts to the important channel and false to the quiet one, each with its own
        // notification ID; the IDs and channel names are checked as fixed values.
        AppConfig.showNotification(true, "Connected", "You are protected", new Intent(app(), MainActivity.class));
        AppConfig.showNotification(false, "Update", "A new version is out", new Intent(app(), MainActivity.class));
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification important = shadowOf(manager).getNotification(7384);
        assertEquals("channel-73774", important.getChannelId());
        // Importance is checked as well: HIGH for the important channel and MIN for the quiet one.
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel("channel-73774").getImportance());
        assertEquals("Connected", important.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("You are protected", important.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(R.drawable.ic_notification, important.getSmallIcon().getResId());
        assertNotNull(important.contentIntent);
        assertEquals("channel-75773", shadowOf(manager).getNotification(7381).getChannelId());
        assertEquals(NotificationManager.IMPORTANCE_MIN, manager.getNotificationChannel("channel-75773").getImportance());
    }

    @Test
    public void theThemeHelperReadsTheAppThemeAndTheDensity() {
        // A created activity is needed so that the app theme applies to the context.
        Activity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        ElevationOverlayProvider theme = new ElevationOverlayProvider(activity);
        // These expected values come from the app theme, so a theme change must update them.
        assertTrue(theme.elevationOverlayEnabled);
        assertEquals(0xFF000000, theme.elevationOverlayColor);
        assertEquals(0xFF1565C0, theme.elevationOverlayAccentColor);
        assertEquals(0xFFFFFFFF, theme.colorSurface);
        assertEquals(activity.getResources().getDisplayMetrics().density, theme.displayDensity, 0f);
    }

    @Test
    public void theSmallCallsWorkOnTheRunningApp() {
        // true adds one and false only returns the count, so two adds followed by a read give 2.
        AppConfig.countReward(true);
        AppConfig.countReward(true);
        assertEquals(2, AppConfig.countReward(false));
        // The count is stored together with the current day of the month.
        assertEquals(AppConfig.getDayOfMonth(), AppConfig.storage.getInt("reward_current_day"));

        AppConfig.saveValue("1");
        assertEquals("1", AppConfig.getStoredVersion());
        // With top index 1 and current index 1, the only other index is 0; with top index 0 and
        // current index 0, the pick can only be 0.
        AppConfig.storage.putInt("", 1);
        assertEquals(0, AppConfig.pickRandomIndex());
        AppConfig.saveValue("0");
        AppConfig.storage.putInt("", 0);
        assertEquals(0, AppConfig.pickRandomIndex());

        // Without limits_country_auto the limit stays off; once it is on, the same call turns the
        // limit on.
        AppConfig.applyCountryLimit(true);
        assertFalse(AppConfig.storage.prefs.getBoolean("limits_country", false));
        AppConfig.storage.putBoolean("limits_country_auto", true);
        AppConfig.applyCountryLimit(true);
        assertTrue(AppConfig.storage.prefs.getBoolean("limits_country", false));

        AppConfig.storage.putString("admob_banner", "banner-unit");
        assertEquals("banner-unit", AppConfig.getAdmobBanner(false));
        // Under the test runner the version code is 1, the app does not count as installed from
        // the store, and no emulator is detected.
        assertEquals(1, AppConfig.getVersionCode());
        assertFalse(AppConfig.isInstalledFromStore(app()));
        assertFalse(AppConfig.isEmulatorEnvironment());
    }
}
