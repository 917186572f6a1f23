/*
 * Tests the config refresh end to end. Each test stores where the config is fetched from, pointing
 * it at a local file or a refused port, then calls AppConfig.refreshConfigs and waits for the
 * background request. It then checks what landed in AppConfig.storage, ServerConfig, the toast
 * queue or the log. config(version) builds the JSON with every # set to that version, so the
 * version gates and the texts showing which version won can be checked together.
 */
package de.rivervpnfree.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import config.AppConfig;
import config.NativeAdListener;

import de.blinkt.openvpn.core.OpenVPNService;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import servers.ServerConfig;

public class ConfigFetchTest extends AppHarness {
    /**
     * Single quotes are swapped for double quotes afterwards, keeping the JSON readable inside a
     * Java string; the version fills admob_version, rate_version, update_version and the titles,
     * so config(3) gives "Rate 3" and "Offer 3".
     */
    static String config(int version) {
        return ("{'admob_after_exit':true,'admob_on_connect_click':false,'admob_is_native':true,'admobset_connect_acitivity':true,"
                + "'admob_reward':true,'admob_interstitial':true,'admob_main_random':false,'admob_adopen':false,'admob_id':'app-id',"
                + "'admob_interstitial_splash':'splash-unit','admob_interstitial_connect':'connect-unit',"
                + "'admob_interstitial_connected':'connected-unit','admob_interstitial_disconnect':'exit-unit','admob_banner':'banner-unit',"
                + "'admob_native':'native-unit','admob_adopen_id':'open-unit','admob_interstitial_reward':'reward-unit',"
                + "'admob_reward_video':'video-unit','max_clicks_native':3,'max_clicks_interstitial':4,'max_clicks_adopen':5,"
                + "'limit_show_interstitial':6,'limits_system':false,'limits_country':false,'limits_country_auto':true,'internal_ads':true,"
                + "'internal_ads_title':'Offer #','internal_ads_message':'Try them','internal_ads_icon':'','internal_ads_banner':'',"
                + "'internal_ads_btn_text':'Open','internal_ads_link':'https://example.org/offer','admob_version':#,'rate_version':#,"
                + "'dialog':true,'title':'Rate #','message':'Rate us','keep':'Rate now','update_version':#,'update_dialog':false,"
                + "'update_title':'Update #','update_message':'Update now','update_link':'https://example.org/app',"
                + "'update_pn':'de.rivervpnfree.vpn','app_version':2,'backup_host':'backup.example.org:1194',"
                + "'backup_username':'backup','backup_password':'secret'}").replace('\'', '"').replace("#", String.valueOf(version));
    }

    @Test
    public void refreshConfigsStoresTheConfigTheBackupServerAndTheMinute() throws Exception {
        try (FileServer server = new FileServer()) {
            AppConfig.storage.putString("", server.serve("config.json", config(2)));
            AppConfig.refreshConfigs();
            // admob_version_set reaching 2 is the sign that the response was applied; the asserts
            // then check that the interstitial, rate, update and backup fields all came from it.
            await(() -> AppConfig.storage.getInt("admob_version_set") == 2);
            assertEquals("exit-unit", AppConfig.getAdmobInterstitialDisconnect(false));
            assertEquals("Rate 2", AppConfig.storage.prefs.getString("rate_dialog_title", ""));
            assertEquals("https://example.org/app", AppConfig.storage.prefs.getString("update_link", ""));
            assertEquals("backup.example.org:1194", ServerConfig.getHost());
            assertEquals("secret", ServerConfig.getPassword());
            // checkServerContentIsSuccess holds the minute of the last successful fetch, as
            // AppConfig.getMinute gives it.
            assertEquals(AppConfig.getMinute(), AppConfig.storage.getInt("checkServerContentIsSuccess"));
        }
    }

    @Test
    public void anOlderVersionChangesNothing() throws Exception {
        try (FileServer server = new FileServer()) {
            AppConfig.storage.putString("", server.serve("config.json", config(3)));
            AppConfig.refreshConfigs();
            await(() -> AppConfig.storage.getInt("admob_version_set") == 3);
            // The version 2 body is older than the stored 3; checkServerContentIsSuccess is set to
            // -1 as a marker, so the wait below ends once the second fetch has finished even
            // though no config value changes.
            server.serve("config.json", config(2));
            AppConfig.storage.putInt("checkServerContentIsSuccess", -1);
            AppConfig.refreshConfigs();
            await(() -> AppConfig.storage.getInt("checkServerContentIsSuccess") != -1);
            // All three versioned texts still read 3, so a lower version leaves the internal ad,
            // rate and update texts alone.
            assertEquals("Offer 3", AppConfig.storage.prefs.getString("internal_ads_title", ""));
            assertEquals("Rate 3", AppConfig.storage.prefs.getString("rate_dialog_title", ""));
            assertEquals("Update 3", AppConfig.storage.prefs.getString("update_title", ""));
        }
    }

    @Test
    public void aBodyThatIsNotConfigIsReportedOnlyWhileNotConnected() throws Exception {
        try (FileServer server = new FileServer()) {
            // An HTML body cannot be read as config, so the first refresh shows exactly one toast.
            AppConfig.storage.putString("", server.serve("config.json", "<html>maintenance</html>"));
            AppConfig.refreshConfigs();
            await(() -> ShadowToast.shownToastCount() == 1);
            assertEquals("Could not read the server config", ShadowToast.getTextOfLatestToast());
            OpenVPNService.status = "CONNECTED";
            AppConfig.refreshConfigs();
            // Sleeps in real time because there is no change to await when no toast is expected;
            // idle(0) then runs anything the request posted before the count is checked again.
            Thread.sleep(2000);
            idle(0);
            assertEquals(1, ShadowToast.shownToastCount());
        }
    }

    @Test
    public void aPortThatDoesNotAnswerEndsInTheErrorHandlerAndNoNetworkSendsNothing() throws Exception {
        // Nothing listens on this port, so the request fails and logs under ErrorHandler.
        AppConfig.storage.putString("", "http://" + closedPort() + "/config.json");
        AppConfig.refreshConfigs();
        await(() -> logged("ErrorHandler", "Config request failed"));
        noNetwork();
        // With no network, refreshConfigs does not even record an attempt, so the removed key
        // stays absent; the check runs at once because no request starts.
        AppConfig.storage.prefs.edit().remove("last_update_configs_tired").commit();
        AppConfig.refreshConfigs();
        assertFalse(AppConfig.storage.prefs.contains("last_update_configs_tired"));
    }

    @Test
    public void theSecureRequestEndsInItsErrorHandlerAndItsListenerShowsTheViewUnlessDisabled() throws Exception {
        View view = new View(app());
        view.setVisibility(View.GONE);
        // Waits only for the request to end in its SecureRequest error log; the view's visibility
        // is then driven directly through NativeAdListener.
        AppConfig.postSecureRequest(app(), false, view);
        await(() -> logged("SecureRequest", "Secure request failed"));
        // With true the listener leaves a GONE view hidden on a response; with false it makes the
        // view VISIBLE.
        new NativeAdListener(true, view).onResponse("ok");
        assertEquals(View.GONE, view.getVisibility());
        new NativeAdListener(false, view).onResponse("ok");
        assertEquals(View.VISIBLE, view.getVisibility());
    }
}
