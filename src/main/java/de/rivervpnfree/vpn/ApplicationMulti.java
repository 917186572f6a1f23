/*
 * Application entry point: before any activity is created, it records itself as the global
 * instance and opens the settings store behind AppConfig.storage.
 */
package de.rivervpnfree.vpn;

import android.app.Application;

import config.AppConfig;

import de.rivervpnfree.vpn.myTools.mSqlite;

public class ApplicationMulti extends Application {
    public static ApplicationMulti instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Activities and listeners read AppConfig.storage directly, so it must be set here, ahead
        // of all of them.
        AppConfig.storage = new mSqlite(this);
    }
}
