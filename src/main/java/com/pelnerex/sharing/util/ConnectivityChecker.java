/*
 * Tells whether the device has a usable network through one eagerly created instance, which
 * queries ConnectivityManager with a Context that getInstance stores in a static field.
 */
package com.pelnerex.sharing.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectivityChecker {
    private static ConnectivityChecker instance = new ConnectivityChecker();
    static Context appContext;
    boolean connected = false;
    ConnectivityManager connectivityManager;

    public static ConnectivityChecker getInstance(Context context) {
        // Each call replaces the stored application Context, and isOnline needs getInstance to
        // have run at least once.
        appContext = context.getApplicationContext();
        return instance;
    }

    public boolean isOnline() {
        try {
            this.connectivityManager = (ConnectivityManager)appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = this.connectivityManager.getActiveNetworkInfo();
            this.connected = activeNetworkInfo != null && activeNetworkInfo.isAvailable() && activeNetworkInfo.isConnected();
            return this.connected;
        } catch (Exception e) {
            System.out.println("CheckConnectivity Exception: " + e.getMessage());
            // On any exception the last computed result is returned; it is false if no check has
            // succeeded yet.
            return this.connected;
        }
    }
}
