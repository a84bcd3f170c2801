/*
 * Keeps ad unit IDs in a private preferences file and refreshes them from Firebase Remote Config.
 * refresh() first tells the callback the stored IDs are ready if an earlier sync succeeded, then
 * starts a fetch. On success ConfigFetchListener activates the values, and syncRemoteConfig copies
 * each non-empty remote ID into preferences and sets the first-load flag. The fetch listener fires
 * the callback only when refresh did not already fire it from that flag. Fixed test IDs are served
 * by separate getters.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class AdConfig {

    private SharedPreferences prefs;
    private Context context;
    private String bannerKey = "banner_id";
    private String interstitialKey = "interstitial_id";
    private String nativeKey = "naitve_id";
    private String firstLoadKey = "first_load";
    private String rewardKey = "reward_id";
    private String appIdKey = "app_id";
    private String packageName;
    /**
     * Snapshot of the first-load flag taken in the constructor; syncRemoteConfig does not update
     * it, and it decides whether refresh() or the fetch listener delivers onReady.
     */
    boolean firstLoad;
    final FirebaseRemoteConfig remoteConfig;
    Callback callback;
    String testAppId = "ca-app-pub-3940256099942544~3347511713";
    String testBannerId = "ca-app-pub-3940256099942544/6300978111";
    String testInterstitialId = "ca-app-pub-3940256099942544/1033173712";
    String testRewardId = "ca-app-pub-3940256099942544/5224354917";
    String testVideoId = "ca-app-pub-3940256099942544/2247696110";
    String testNativeId = "ca-app-pub-3940256099942544/1044960115";
    /**
     * Fetch cache expiry in seconds: 60 * 60 = 3600, one hour, or 100 when developer mode is on.
     */
    long cacheDuration = 60 * 60;


    public AdConfig(Context context, Callback callback, String packageName) {
        this.context = context;
        this.packageName = packageName;
        this.callback = callback;
        prefs = getPreferences();
        firstLoad = prefs.getBoolean(firstLoadKey, false);
        remoteConfig = FirebaseRemoteConfig.getInstance();
    }

    // remote keys are prefixed with the package name, dots replaced by underscores
    private String fetchRemoteValue(FirebaseRemoteConfig remoteConfig, String key){
        // Example: a package "com.example.app" with key "banner_id" reads the remote key
        // "com_example_app_banner_id".
        return remoteConfig.getString(packageName.replaceAll("\\.","_") + "_" + key);
    }

    /**
     * An empty or missing remote value keeps the previously stored ID. Each key is read twice,
     * once to test and once to store. The first-load flag is committed last, so isFirstLoad()
     * turns true only after the IDs are written.
     */
    void syncRemoteConfig (final FirebaseRemoteConfig remoteConfig) {

        if(!isNullOrEmpty(fetchRemoteValue(remoteConfig,appIdKey))){
            setStoredAppId(fetchRemoteValue(remoteConfig,appIdKey));
        }
        if(!isNullOrEmpty(fetchRemoteValue(remoteConfig,rewardKey))){
            setStoredRewardId(fetchRemoteValue(remoteConfig,rewardKey));
        }
        if(!isNullOrEmpty(fetchRemoteValue(remoteConfig,bannerKey))){
            setStoredBannerId(fetchRemoteValue(remoteConfig,bannerKey));
        }
        if(!isNullOrEmpty(fetchRemoteValue(remoteConfig,interstitialKey))){
            setStoredInterstitialId(fetchRemoteValue(remoteConfig,interstitialKey));
        }
        if(!isNullOrEmpty(fetchRemoteValue(remoteConfig,nativeKey))){
            setStoredNativeId(fetchRemoteValue(remoteConfig,nativeKey));
        }

        prefs.edit().putBoolean(firstLoadKey, true).commit();
    }

    public static boolean isNullOrEmpty(String string){
        return string == null || TextUtils.isEmpty(string);
    }

    private void fetchConfig() {
        // shorter cache expiration when the config settings flag is set
        if (remoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
                cacheDuration = 100;
        }
        // The fetch runs asynchronously; both listeners sit on the same task, so a failed fetch
        // also reaches the complete listener, which then does nothing.
        final Task<Void> task = remoteConfig.fetch(cacheDuration);
        task.addOnCompleteListener(new ConfigFetchListener(this));
        task.addOnFailureListener(new ConfigFailureListener(this));
    }


    public String getStoredAppId() {
        // Returns null until a sync has stored an app ID.
        return prefs.getString(appIdKey, null);
    }

    public String getStoredBannerId() {
        return prefs.getString(bannerKey,null);
    }

    public void setStoredAppId(String appId) {
        prefs.edit().putString(appIdKey, appId).commit();
    }

    public SharedPreferences getPreferences() {
        // The file name is the context's package name plus ".ads.sdk", kept apart from the app's
        // default preferences.
        return context.getSharedPreferences(context.getPackageName() + ".ads.sdk", Context.MODE_PRIVATE);
    }

    public void setStoredBannerId(String bannerId) {
        prefs.edit().putString(bannerKey,bannerId).commit();
    }

    public String getStoredInterstitialId() {
        return prefs.getString(interstitialKey,null);
    }

    public void setStoredInterstitialId(String interstitialId) {
        prefs.edit().putString(interstitialKey ,interstitialId).commit();
    }

    public String getStoredNativeId() {
        return prefs.getString(nativeKey,null);
    }

    public void setStoredNativeId(String nativeId) {
        prefs.edit().putString(nativeKey,nativeId).commit();
    }

    public String getTestAppId() {
        return testAppId;
    }

    public void setStoredRewardId(String rewardId) {
        prefs.edit().putString(rewardKey,rewardId).commit();
    }

    public String getTestBannerId() {
        return testBannerId;
    }

    public String getTestInterstitialId() {
        return testInterstitialId;
    }

    public String getTestNativeId() {
        return testNativeId;
    }

    public boolean isFirstLoad() {
        // Reads the persisted flag, so unlike the firstLoad field it reflects a sync made after
        // construction.
        return prefs.getBoolean(firstLoadKey,false);
    }

    /**
     * When IDs were synced on an earlier run, onReady fires at once with the stored values and the
     * fetch only updates preferences; on a first run onReady waits for the fetch listener.
     */
    public void refresh() {
        if(firstLoad){
            callback.onReady();
        }
        fetchConfig();
    }

    interface Callback {
        void onReady();
    }
}
