/*
 * Wraps one private SharedPreferences file. Each put saves with apply, so the new value can be
 * read at once while the disk write finishes in the background.
 */
package de.rivervpnfree.vpn.myTools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings store, kept in SharedPreferences; every put is applied at once.
 */
public class mSqlite {
    public final SharedPreferences prefs;

    public mSqlite(Context context) {
        this.prefs = context.getSharedPreferences("mSqlite", Context.MODE_PRIVATE);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /**
     * A missing key reads as 0, the same as a stored 0.
     */
    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }
}
