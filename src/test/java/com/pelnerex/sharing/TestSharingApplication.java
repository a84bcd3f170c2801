package com.pelnerex.sharing;

import com.pelnerex.sharing.api.RetrofitClient;
import com.pelnerex.sharing.database.DatabaseHelper;
import com.pelnerex.sharing.util.AppPrefs;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;

import shareapi.ShareApiServer;

/**
 * The app as a fresh process starts it: the statics that Robolectric keeps between tests are
 * cleared, and api_url points at the share API stand-in (the "api.url" property, else one started
 * here on 127.0.0.1 for the whole run) before SharingApplication.onCreate reads it.
 */
public class TestSharingApplication extends SharingApplication {
    private static ShareApiServer server;

    protected String apiUrl() throws IOException {
        if (server == null) {
            server = ShareApiServer.start(0, new File("stubs/data"));
        }
        return "http://127.0.0.1:" + server.getPort() + "/api/";
    }

    private static void clear(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    @Override
    public void onCreate() {
        try {
            clear(DatabaseHelper.class, "instance");
            clear(DatabaseHelper.class, "database");
            clear(AppPrefs.class, "prefs");
            clear(RetrofitClient.class, "retrofit");
            SplashActivity.isErrorShown = false;
            String url = System.getProperty("api.url");
            getSharedPreferences(getPackageName(), MODE_PRIVATE).edit().putString("api_url", url != null ? url : apiUrl()).commit();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        super.onCreate();
    }
}
