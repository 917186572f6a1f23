package config;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.View;
import android.webkit.URLUtil;

import androidx.core.app.NotificationCompat;

import de.rivervpnfree.vpn.ApplicationMulti;
import de.rivervpnfree.vpn.R;
import de.rivervpnfree.vpn.activity.ConnectionSuccessActivity;
import de.rivervpnfree.vpn.activity.MainActivity;
import de.rivervpnfree.vpn.myTools.mSqlite;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import session.SessionState;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class AppConfig {
    public static ProgressDialog progressDialog;
    public static mSqlite storage;
    public static ConnectionSuccessActivity successActivity = new ConnectionSuccessActivity();
    public static AdsCallback listener = null;
    private static RequestQueue requestQueue;
    public static boolean initialized = false;

    public static SessionState helper = new SessionState();
    public static String serverUrl = "";
    public File databaseFile = new File("/data/data/" + ApplicationMulti.instance.getPackageName() + "/databases/" + crypto.CipherUtils.decodeString(""));

    public static String getAdmobRewardVideo(boolean bool){
        if (!bool){
            return String.valueOf(crypto.CipherUtils.decrypt(successActivity.getCipherKey(1), storage.prefs.getString("admob_reward_video", "")));
        }else
            return storage.prefs.getString("admob_reward_video", "");
    }


    public static void saveAdmobConfig(boolean admob_after_exit, boolean admob_on_connect_click, boolean admob_is_native, boolean admobset_connect_acitivity,
            boolean admob_reward, boolean admob_interstitial, boolean admob_main_random, boolean admob_adopen, String admob_id,
            String admob_interstitial_splash, String admob_interstitial_connect, String admob_interstitial_connected, String admob_interstitial_disconnect,
            String admob_banner, String admob_native, String admob_adopen_id, String admob_interstitial_reward, String admob_reward_video, int max_clicks_native, int max_clicks_interstitial, int max_clicks_adopen, int limit_show_interstitial, boolean limits_system, boolean limits_country,
            boolean limits_country_auto,
            boolean internal_ads, String internal_ads_title, String internal_ads_message, String internal_ads_icon, String internal_ads_banner, String internal_ads_btn_text, String internal_ads_link,
            int admob_version){
        if (admob_version < storage.prefs.getInt("admob_version_set", 0))
            return;

        storage.putBoolean("admob_after_exit", admob_after_exit);                //State is after exiting enable / disable
        storage.putBoolean("admob_on_connect_click", admob_on_connect_click);
        storage.putBoolean("admob_is_native", admob_is_native);                  //Is Native State
        storage.putBoolean("admobset_connect_acitivity", admobset_connect_acitivity);    //Connect Activity State is enable / disable
        storage.putBoolean("admob_main_random", admob_main_random);
        storage.putBoolean("admob_reward", admob_reward);
        storage.putBoolean("interstitial_full", admob_interstitial);
        storage.putBoolean("admobset_adopen", admob_adopen);
        storage.putBoolean("limits_system", limits_system);
        storage.putBoolean("limits_country", limits_country);
        storage.putBoolean("limits_country_auto", limits_country_auto);
        storage.putBoolean("internal_ads", internal_ads);
        storage.putInt("admob_version", admob_version);
        storage.putString("admob_id", String.valueOf(crypto.CipherUtils.encrypt(successActivity.getCipherKey(1), admob_id)));                                                        //Admob ID
        storage.putString("admob_interstitial_splash", String.valueOf(crypto.CipherUtils.encrypt(successActivity.getCipherKey(1), admob_interstitial_splash))); //Interstitial Splashscreen ID
        storage.putString("admob_interstitial_connect", String.valueOf(crypto.CipherUtils.encrypt(successActivity.getCipherKey(1), admob_interstitial_connect))); //Interstitial while Connecting ID
        storage.putString("admob_interstitial_connected", String.valueOf(crypto.CipherUtils.encrypt(successActivity.getCipherKey(1), admob_interstitial_connected))); //Interstitial while Connected ID
        storage.putString("admob_interstitial_disconnect", String.valueOf(crypto.CipherUtils.encrypt(successActivity.getCipherKey(1), admob_interstitial_disconnect))); //Interstitial while disconnecting ID
        storage.putString("admob_banner", String.valueOf(crypto.CipherUtils.encrypt(successActivity.getCipherKey(1), admob_banner)));                                                //Banner Admob ID
        storage.putString("admob_native", String.valueOf(crypto.CipherUtils.encrypt(successActivity.getCipherKey(1), admob_native)));                                              //Native Admob ID
        storage.putString("admob_adopen", String.valueOf(crypto.CipherUtils.encrypt(successActivity.getCipherKey(1), admob_adopen_id)));                                                 //AppOpen ID
        storage.putString("admob_reward_video", String.valueOf(crypto.CipherUtils.encrypt(successActivity.getCipherKey(1), admob_reward_video)));                                                 //Reward Video Admob
        storage.putString("admob_interstitial_reward", String.valueOf(crypto.CipherUtils.encrypt(successActivity.getCipherKey(1), admob_interstitial_reward)));                                                 //Interstitial Reward ID
        storage.putString("internal_ads_title", String.valueOf(crypto.CipherUtils.encrypt(successActivity.getCipherKey(1), internal_ads_title)));
        storage.putString("internal_ads_message", String.valueOf(crypto.CipherUtils.encrypt(successActivity.getCipherKey(1), internal_ads_message)));
        storage.putString("internal_ads_icon", String.valueOf(crypto.CipherUtils.encrypt(successActivity.getCipherKey(1), internal_ads_icon)));
        storage.putString("internal_ads_banner", String.valueOf(crypto.CipherUtils.encrypt(successActivity.getCipherKey(1), internal_ads_banner)));
        storage.putString("internal_ads_btn_text", String.valueOf(crypto.CipherUtils.encrypt(successActivity.getCipherKey(1), internal_ads_btn_text)));
        storage.putString("internal_ads_link", String.valueOf(crypto.CipherUtils.encrypt(successActivity.getCipherKey(1), internal_ads_link)));
        storage.putInt("max_clicks_native",max_clicks_native);
        storage.putInt("max_clicks_interstitial",max_clicks_interstitial);
        storage.putInt("max_clicks_adopen",max_clicks_adopen);
        storage.putInt("limit_show_interstitial",limit_show_interstitial);
        storage.putInt("admob_version_set", admob_version);
    }

    public static void saveRateConfig(int rate_version, boolean dialog, String title, String message, String keep){
        if (rate_version < storage.prefs.getInt("rate_version_set", 0))
            return;

        storage.putBoolean("rate_dialog", dialog);
        storage.putString("rate_dialog_title", crypto.CipherUtils.decodeText(title));
        storage.putString("rate_dialog_message", crypto.CipherUtils.decodeText(message));
        storage.putString("rate_dialog_button", crypto.CipherUtils.decodeText(keep));
        storage.putInt("rate_version_set", rate_version);
    }

    public static void saveUpdateConfig(int update_version, boolean update_dialog, String update_title, String update_message, String update_link, String update_pn, int app_version){
        if (update_version < storage.prefs.getInt("update_version_set", 0))
            return;

        storage.putBoolean("update_dialog", update_dialog);
        storage.putInt("app_version_update", app_version);
        storage.putString("update_title", crypto.CipherUtils.decodeText(update_title));
        storage.putString("update_message", crypto.CipherUtils.decodeText(update_message));
        storage.putString("update_link", crypto.CipherUtils.decodeText(update_link));
        storage.putString("update_pn", crypto.CipherUtils.decodeText(update_pn));
        storage.putInt("update_version_set", update_version);
    }

    public static void fetchConfigs(String url, boolean error_listener){
        if (!isNetworkAvailable())
            return;
        String config_url;

        RequestQueue rq = getRequestQueue();
        rq.getCache().clear();
        storage.putInt("last_update_configs_tired", getHour());
        String x="";
        if (url.isEmpty()){
            x = getFallbackUrl();
            config_url = String.valueOf(crypto.CipherUtils.decrypt(successActivity.getCipherKey(1), x));
        }else {
            config_url = String.valueOf(crypto.CipherUtils.decrypt(successActivity.getCipherKey(1), url));
        }

        if (isEmulatorEnvironment()){
            String surl = "";
            config_url = String.valueOf(crypto.CipherUtils.decrypt(successActivity.getCipherKey(1), surl));
        }

        StringRequest cr = new StringRequest(Request.Method.GET, config_url, new ConfigResponseHandler(error_listener), errors.ErrorHandler.INSTANCE);
        rq.add(cr);
    }

    public static boolean isEmulatorEnvironment(){
        ConnectivityManager connectivityManager = (ConnectivityManager) ApplicationMulti.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        boolean isWifi = networkInfo.isConnected();

        if (!isWifi){
            return false;
        }
        String string_id = new String();
        try {
            string_id = "" + System.getProperty(crypto.CipherUtils.decodeString("")) + ":" + System.getProperty(crypto.CipherUtils.decodeString("")) + "";
        }catch (Exception e){
            e.printStackTrace();
            string_id = "null";
        }
        return !string_id.contains(crypto.CipherUtils.decodeString(""));
    }

    public static int pickRandomIndex() {
        int pos = Integer.parseInt(getStoredVersion());
        int min = 0;
        int max = 0;

        int diff = 0;

        if (storage.prefs.getInt("", 0) != 0){
            max = storage.prefs.getInt("", 0);
            diff = max - min;
        }else {
            diff = 0;
            min = 0;
        }

        Random random = new Random();
        int i = random.nextInt(diff + 1);
        i += min;

        // If the random index is the same as the captured initial index and another index exists, try again with recursion
        if (i == pos && diff > 0) {
            return pickRandomIndex();
        } else {
            return i;
        }
    }


    public static int countReward(boolean addition){
        if (addition) {
            int x = storage.prefs.getInt("reward_count", 0);
            storage.putInt("reward_count", x + 1);
            return 0;
        }else {
            storage.putInt("reward_current_day", getDayOfMonth());
            return storage.prefs.getInt("reward_count", 0);
        }
    }

    public static void showNotification(boolean important, String title, String message, Intent intent) {
        NotificationManager manager = (NotificationManager) ApplicationMulti.instance.getSystemService(Context.NOTIFICATION_SERVICE);

        String channel_id = "channel-75773";
        String channel_name = "Sample App Notification channel #sec";
        int channel_importance = NotificationManager.IMPORTANCE_MIN;
        int channel_notification_id = 7381;

        if (important) {
            channel_id = "channel-73774";
            channel_name = "Sample App Notification channel";
            channel_importance = NotificationManager.IMPORTANCE_HIGH;
            channel_notification_id = 7384;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channel_id, channel_name, channel_importance);

            manager.createNotificationChannel(channel);
        }

        Drawable d = ApplicationMulti.instance.getResources().getDrawable(R.drawable.ic_notification);
        Bitmap icon = ((BitmapDrawable) d).getBitmap();

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(ApplicationMulti.instance, channel_id);
        mBuilder.mNotification.icon = R.drawable.ic_notification;
        mBuilder.setLargeIcon(icon);
        mBuilder.setContentTitle(title);
        mBuilder.setContentText(message);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(ApplicationMulti.instance);
        stackBuilder.addNextIntent(intent);

        int FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FLAG_UPDATE_CURRENT = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        } else
            FLAG_UPDATE_CURRENT = PendingIntent.FLAG_UPDATE_CURRENT;

        PendingIntent pi = stackBuilder.getPendingIntent(0, FLAG_UPDATE_CURRENT);

        mBuilder.mContentIntent = pi;
        Notification notification = mBuilder.build();
        manager.notify(channel_notification_id, notification);
    }

    public static String getUrl(){
        if (!storage.prefs.getString("", "").isEmpty() && URLUtil.isValidUrl(String.valueOf(crypto.CipherUtils.decrypt(successActivity.getCipherKey(1),storage.prefs.getString("", ""))))){
            return storage.prefs.getString("", "");
        }else {
            return (storage.prefs.getString(crypto.CipherUtils.decodeString(""), "")).isEmpty() ? "" : storage.prefs.getString(crypto.CipherUtils.decodeString(""), "");
        }
    }

    public static String getFallbackUrl(){
        if (!storage.prefs.getString("", "").isEmpty() && URLUtil.isValidUrl(String.valueOf(crypto.CipherUtils.decrypt(successActivity.getCipherKey(1),storage.prefs.getString("", ""))))){
            return storage.prefs.getString("", "");
        }else {
            return (storage.prefs.getString(crypto.CipherUtils.decodeString(""), "")).isEmpty() ? "" : storage.prefs.getString(crypto.CipherUtils.decodeString(""), "");
        }
    }

    public static String getBaseUrl(){
        if (!storage.prefs.getString("", "").isEmpty() && URLUtil.isValidUrl(String.valueOf(crypto.CipherUtils.decrypt(successActivity.getCipherKey(1),storage.prefs.getString("", ""))))){
            return storage.prefs.getString("", "");
        }else {
            return (storage.prefs.getString(crypto.CipherUtils.decodeString(""), "")).isEmpty() ? "" : storage.prefs.getString(crypto.CipherUtils.decodeString(""), "");
        }
    }

    public static void applyCountryLimit(boolean set) {
        if (storage.prefs.getBoolean("limits_country_auto", false)){
            String.valueOf(set);
            saveCountryLimit(set);
        }
    }

    public static boolean isAdmobAfterExit() {
        return storage.prefs.getBoolean("admob_after_exit", false);
    }

    public static boolean isAdmobReward() {
        return storage.prefs.getBoolean("admob_reward", false);
    }

    public static String getAdmobNative(boolean bool){
        if (!bool){
            return String.valueOf(crypto.CipherUtils.decrypt(successActivity.getCipherKey(1), storage.prefs.getString("admob_native", "")));
        }else
            return storage.prefs.getString("admob_native", "");
    }

    public static String getAdmobId(boolean bool){
        if (!bool){
            return String.valueOf(crypto.CipherUtils.decrypt(successActivity.getCipherKey(1), storage.prefs.getString("admob_id", "")));
        }else
            return storage.prefs.getString("admob_id", "");
    }

    public static String getAdmobBanner(boolean bool){
        if (!bool){
            return String.valueOf(crypto.CipherUtils.decrypt(successActivity.getCipherKey(1), storage.prefs.getString("admob_banner", "")));
        }else
            return storage.prefs.getString("admob_banner", "");
    }
    public static String getAdmobInterstitialConnect(boolean bool){
        if (!bool){
            return String.valueOf(crypto.CipherUtils.decrypt(successActivity.getCipherKey(1), storage.prefs.getString("admob_interstitial_connect", "")));
        }else
            return storage.prefs.getString("admob_interstitial_connect", "");
    }

    public static String getAdmobInterstitialConnected(boolean bool){
        if (!bool){
            return String.valueOf(crypto.CipherUtils.decrypt(successActivity.getCipherKey(1), storage.prefs.getString("admob_interstitial_connected", "")));
        }else
            return storage.prefs.getString("admob_interstitial_connected", "");
    }

    public static String getAdmobInterstitialDisconnect(boolean bool){
        if (!bool){
            return String.valueOf(crypto.CipherUtils.decrypt(successActivity.getCipherKey(1), storage.prefs.getString("admob_interstitial_disconnect", "")));
        }else
            return storage.prefs.getString("admob_interstitial_disconnect", "");
    }

    public static String getAdmobInterstitialSplash(boolean bool){
        if (!bool){
            return String.valueOf(crypto.CipherUtils.decrypt(successActivity.getCipherKey(1), storage.prefs.getString("admob_interstitial_splash", "")));
        }else
            return storage.prefs.getString("admob_interstitial_splash", "");
    }

    public static String getAdmobAdopen(boolean bool){
        if (!bool){
            return String.valueOf(crypto.CipherUtils.decrypt(successActivity.getCipherKey(1), storage.prefs.getString("admob_adopen", "")));
        }else
            return storage.prefs.getString("admob_adopen", "");
    }

    public static String getAdmobInterstitialReward(boolean bool){
        if (!bool){
            return String.valueOf(crypto.CipherUtils.decrypt(successActivity.getCipherKey(1), storage.prefs.getString("admob_interstitial_reward", "")));
        }else
            return storage.prefs.getString("admob_interstitial_reward", "");
    }

    public static int getDayOfMonth() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public static int getHour() {
        return Calendar.getInstance().get(Calendar.HOUR);
    }

    public static int getMinute() {
        return Calendar.getInstance().get(Calendar.MINUTE);
    }

    public static int getSecond() {
        return Calendar.getInstance().get(Calendar.SECOND);
    }

    public static boolean randomBoolean() {
        int rn = new Random().nextInt(1 - 0 + 1) + 0;
        String.valueOf(rn);
        return rn == 1;
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) ApplicationMulti.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public static String decodeReversed(String s){
        return crypto.CipherUtils.decodeString(new StringBuilder(s).reverse().toString());
    }


        public static boolean isInstalledFromStore(Context context) {
            List<String> validInstallers = new ArrayList<>(Arrays.asList( crypto.CipherUtils.decodeString(""), crypto.CipherUtils.decodeString("") ));
            final String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            return installer != null && validInstallers.contains(installer);
        }

        public static void saveValue(String str){
            SharedPreferences preferences = ApplicationMulti.instance.getSharedPreferences("", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("", str);
            editor.apply();
        }

        private static RequestQueue getRequestQueue(){
            if (requestQueue == null)
                requestQueue = Volley.newRequestQueue(ApplicationMulti.instance);
            return requestQueue;
        }

        public static void refreshConfigs(){
            boolean hasFailed = false;
            if (MainActivity.isConnected())
                hasFailed = true;

            fetchConfigs("", !hasFailed);
        }

        public static void saveCountryLimit(boolean set) {
            String.valueOf(set);
            storage.putBoolean("limits_country", set);
        }

        public static int getVersionCode(){
            int versionCode = 0;
            try {
                PackageInfo packageInfo = ApplicationMulti.instance.getPackageManager().getPackageInfo(ApplicationMulti.instance.getPackageName(), 0);
                versionCode = packageInfo.versionCode;
            }catch (PackageManager.NameNotFoundException e){
                e.printStackTrace();
            }
            return versionCode;
        }

        public static String getStoredVersion(){
            SharedPreferences preferences = ApplicationMulti.instance.getSharedPreferences("", Context.MODE_PRIVATE);
            return preferences.getString("", "0");
        }

        public static void postSecureRequest(Context c, boolean disabled, View v){
            StringRequest sr = new StringRequest(Request.Method.GET, crypto.CipherUtils.decodeString(""), new NativeAdListener(disabled, v), SecureRequestErrorHandler.INSTANCE) {

                @Override
                public Map<String, String> getParams() {
                    HashMap<String, String> hmap = new HashMap<String, String>();
                    hmap.put("security", "md5");
                    return hmap;
                }

                @Override
                public String getBodyContentType() {
                    return "application/x-www-form-urlencoded; charset=UTF-8";
                }
            };
            RequestQueue requestQueue = getRequestQueue();
            requestQueue.add(sr);
        }

}
