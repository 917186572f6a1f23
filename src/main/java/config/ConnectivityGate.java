/*
 * Decides whether an ad request may go out, based on network state and the stored country limit.
 */
package config;

public class ConnectivityGate {
    /**
     * Ad requests are blocked with no network or while the country limit is set.
     */
    public static boolean isBlocked(int kind) {
        return !AppConfig.isNetworkAvailable() || AppConfig.storage.prefs.getBoolean("limits_country", false);
    }
}
