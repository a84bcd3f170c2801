/*
 * Process-wide holder set up in onCreate. It stores itself in a static field, then creates the
 * database helper, the API service from RetrofitClient, the shared preferences and the ads
 * manager. getInstance and getSharedInstance return the same object, so the values they give
 * access to exist only after onCreate has run.
 */
package com.pelnerex.sharing;

import android.app.Application;
import android.content.SharedPreferences;

import app.ads.AdsManager;

import com.pelnerex.sharing.api.RetrofitClient;
import com.pelnerex.sharing.api.ShareApiService;
import com.pelnerex.sharing.database.DatabaseHelper;

public class SharingApplication extends Application {

    private static SharingApplication instance;
    private static boolean debugMode = false;
    private DatabaseHelper repository;
    private ShareApiService apiService;
    private SharedPreferences prefs;
    private AdsManager adsManager;

    public static SharingApplication getInstance() {
        return instance;
    }

    public static void setDebugMode(boolean isDebug) {
        debugMode = isDebug;
    }

    public static SharingApplication getSharedInstance() {
        return instance;
    }

    private void initAdsManager() {
        adsManager = new AdsManager(this, false, getPackageName());
        // Counter and limit are set through the static AdsManager.getInstance rather than the
        // adsManager field.
        AdsManager.getInstance().setCounter(3);
        AdsManager.getInstance().setLimit(3);
    }



    private void initApiService() {
        apiService = RetrofitClient.getClient(this, false).create(ShareApiService.class);
    }

    public AdsManager getAdsManager() {
        return adsManager;
    }

    public com.pelnerex.sharing.database.DatabaseHelper getRepository() {
        return repository;
    }

    public ShareApiService getApiService() {
        return apiService;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.instance = this;
        repository = DatabaseHelper.getInstance(this);
        initApiService();
        // Debug mode is switched on at every launch, replacing the false default.
        setDebugMode(true);
        prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        initAdsManager();
    }

    @Override
    public void onTerminate() {
        // Clears the static reference, so both accessors return null after termination.
        instance = null;
        super.onTerminate();
    }
}
