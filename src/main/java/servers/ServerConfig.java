/*
 * Reads the backup host, username and password that ConfigResponseHandler writes; each returns an
 * empty string until a config response has been saved.
 */
package servers;

import config.AppConfig;

/**
 * The backup server that the config fetch stores.
 */
public class ServerConfig {
    public static String getHost() {
        return AppConfig.storage.prefs.getString("backup_host", "");
    }

    public static String getUsername() {
        return AppConfig.storage.prefs.getString("backup_username", "");
    }

    public static String getPassword() {
        return AppConfig.storage.prefs.getString("backup_password", "");
    }
}
