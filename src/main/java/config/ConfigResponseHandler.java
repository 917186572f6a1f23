/*
 * Parses the config response and stores it through AppConfig in a fixed order: ad settings, rate
 * settings, update settings and the backup server. The minute of the successful read is stored
 * last. A parse failure stops the sequence at the failing key and may show a toast.
 */
package config;

import android.widget.Toast;

import com.android.volley.Response;

import de.rivervpnfree.vpn.ApplicationMulti;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hands the config JSON, whose keys are the parameter names of the save methods, to AppConfig.
 */
public final class ConfigResponseHandler implements Response.Listener<String> {
    /**
     * When false, a response that cannot be read fails silently.
     */
    public final boolean reportErrors;

    public ConfigResponseHandler(boolean reportErrors) {
        this.reportErrors = reportErrors;
    }

    @Override
    public void onResponse(String response) {
        try {
            // Throws JSONException when the response is not a JSON object, so in that case nothing
            // is saved.
            JSONObject j = new JSONObject(response);
            // Each getter throws when its key is missing or holds the wrong type. All arguments
            // are read before the call, so the ad settings are saved only if every ad key is
            // present.
            AppConfig.saveAdmobConfig(j.getBoolean("admob_after_exit"), j.getBoolean("admob_on_connect_click"), j.getBoolean("admob_is_native"), j.getBoolean("admobset_connect_acitivity"),
                    j.getBoolean("admob_reward"), j.getBoolean("admob_interstitial"), j.getBoolean("admob_main_random"), j.getBoolean("admob_adopen"), j.getString("admob_id"),
                    j.getString("admob_interstitial_splash"), j.getString("admob_interstitial_connect"), j.getString("admob_interstitial_connected"), j.getString("admob_interstitial_disconnect"),
                    j.getString("admob_banner"), j.getString("admob_native"), j.getString("admob_adopen_id"), j.getString("admob_interstitial_reward"), j.getString("admob_reward_video"),
                    j.getInt("max_clicks_native"), j.getInt("max_clicks_interstitial"), j.getInt("max_clicks_adopen"), j.getInt("limit_show_interstitial"), j.getBoolean("limits_system"), j.getBoolean("limits_country"),
                    j.getBoolean("limits_country_auto"),
                    j.getBoolean("internal_ads"), j.getString("internal_ads_title"), j.getString("internal_ads_message"), j.getString("internal_ads_icon"), j.getString("internal_ads_banner"), j.getString("internal_ads_btn_text"), j.getString("internal_ads_link"),
                    j.getInt("admob_version"));
            // A bad key from here on keeps the ad settings already saved, while the later groups
            // keep their old values.
            AppConfig.saveRateConfig(j.getInt("rate_version"), j.getBoolean("dialog"), j.getString("title"), j.getString("message"), j.getString("keep"));
            AppConfig.saveUpdateConfig(j.getInt("update_version"), j.getBoolean("update_dialog"), j.getString("update_title"), j.getString("update_message"), j.getString("update_link"), j.getString("update_pn"), j.getInt("app_version"));
            AppConfig.storage.putString("backup_host", j.getString("backup_host"));
            AppConfig.storage.putString("backup_username", j.getString("backup_username"));
            AppConfig.storage.putString("backup_password", j.getString("backup_password"));
            // Written last, so the stored minute marks only a response whose every key was read
            // and saved.
            AppConfig.storage.putInt("checkServerContentIsSuccess", AppConfig.getMinute());
        } catch (JSONException e) {
            // The toast uses the application instance as its context, because this handler holds
            // no activity.
            if (reportErrors) {
                Toast.makeText(ApplicationMulti.instance, "Could not read the server config", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
