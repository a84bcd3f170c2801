/*
 * Reads and writes app settings in one private SharedPreferences file named after the package,
 * cached in a static field on first use. It keeps two sync flags, the API base URL, the WebView
 * text zoom and a day mode flag, each with a fixed default when nothing is stored.
 */
package com.pelnerex.sharing.util;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {
    private static SharedPreferences prefs;

    public static void setCategoriesSynced(Context context, boolean synced) {
        // Stored under "notes_list", the key isCategoriesSynced reads; apply writes in the
        // background.
        getPrefs(context).edit().putBoolean("notes_list", synced).apply();
    }

    public static void setContentsSynced(Context context, boolean synced) {
        getPrefs(context).edit().putBoolean("notes_Content", synced).apply();
    }

    public static boolean isCategoriesSynced(Context context) {
        return getPrefs(context).getBoolean("notes_list", false);
    }

    public static String getApiUrl(Context context) {
        return getPrefs(context).getString("api_url", "https://sharing-api.example/api/");
    }

    public static boolean isContentsSynced(Context context) {
        return getPrefs(context).getBoolean("notes_Content", false);
    }

    public static int getWebFontSize(Context context) {
        return getPrefs(context).getInt("web_font", 110);
    }

    public static boolean isDayMode(Context context) {
        return getPrefs(context).getBoolean("dayMode", true);
    }

    /**
     * The first Context passed opens the file; later calls reuse the cached instance whatever
     * Context they pass.
     */
    private static SharedPreferences getPrefs(Context context) {
        if(prefs == null) {
            prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        }

        return prefs;
    }
}
