/*
 * Process-wide entry point for ads: the constructor stores itself as the static instance, builds
 * AdConfig with itself as callback and starts its refresh. When the config reports ready, onReady
 * initializes Mobile Ads and creates the interstitial and native managers with test IDs or stored
 * remote IDs, so those getters return null until then. Banners load on demand through showBanner,
 * and refreshAll passes native-ad arrivals on to registered refreshers.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;

import ads.manager.nativeads.AdRefresher;

import java.util.HashMap;

public class AdsManager implements AdConfig.Callback{

    /**
     * Set by init on each construction, so the last AdsManager created wins; null before any is
     * built.
     */
    private static AdsManager instance;
    private Context context;
    private AdConfig config;
    private String appId;
    private BannerManager bannerManager;
    private boolean bannerEnabled = true;
    private boolean testMode = false;
    private int counter = 0;
    private int limit = 8;


    private NativeAdManager nativeManager;
    private HashMap<String, AdRefresher> refreshers = new HashMap<>();

    private InterstitialManager interstitial;
    private boolean interstitialEnabled = true;

    private boolean nativeEnabled = true;
    private boolean nativeMultipleImages = true;
    private boolean nativeStartMuted = true;

    public AdsManager(Context context, boolean testMode, String appId) {
        this.testMode = testMode;
        init(context, appId);
    }

    private void init(Context context, String appId) {
        instance = this;
        this.context = context;
        this.appId = appId;
        // The app ID argument is passed as AdConfig's package name, so it becomes the prefix of
        // the remote config keys.
        config = new AdConfig(context, this, appId);
        // May call onReady synchronously, before bannerManager is assigned on the next line;
        // loadAds does not touch bannerManager.
        config.refresh();
        bannerManager = new BannerManager();
    }

    static boolean isNullOrEmpty(String string){
        return string == null || TextUtils.isEmpty(string);
    }

    /**
     * Every ad load in the package uses this request, which registers a fixed set of test devices.
     */
    static AdRequest buildAdRequest(){
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("5E62EBE064E4C61119FB0CB9A7DB46DB");
        builder.addTestDevice("2C502BDCCFA0DF20E4CD1D517A6185DB");
        builder.addTestDevice("A33A4581C994482CD90FB4F780716B11");
        builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");

        return builder.build();
    }

    public static AdsManager getInstance() {
        return instance;
    }


    /**
     * Restarts the config fetch while no sync has been stored; this may deliver onReady and
     * rebuild the interstitial and native managers.
     */
    private void ensureConfigLoaded(){
        if(!config.isFirstLoad()){
            config.refresh();
        }
    }

    private void loadAds(){

        // testMode swaps each stored ID for the matching fixed test ID.
        MobileAds.initialize(context,testMode ? config.getTestAppId() : config.getStoredAppId());
        interstitial = new InterstitialManager(context,testMode ? config.getTestInterstitialId() : config.getStoredInterstitialId());
        nativeManager = new NativeAdManager(context, testMode ? config.getTestNativeId() : config.getStoredNativeId(), nativeEnabled, nativeMultipleImages, nativeStartMuted);
        // Preloads a native ad so adapters find one queued.
        nativeManager.load(true);
    }

    public  SharedPreferences getPreferences(Context context){
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public void onReady() {
        loadAds();
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void showBanner(RelativeLayout bannerContainer){
        ensureConfigLoaded();
        if(bannerEnabled) {
            // With test mode off and no synced banner ID, the ID is null and BannerManager skips
            // the load.
            bannerManager.load(bannerContainer,testMode ? config.getTestBannerId() : config.getStoredBannerId(), AdSize.SMART_BANNER, context);
        }
    }

    public void setCounter(int i) {
        this.counter = i;
    }

    public InterstitialManager getInterstitialManager(){
        return interstitial;
    }

    public NativeAdManager getNativeManager(){
        return nativeManager;
    }

    boolean isNetworkAvailable(){
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        // Counts connecting as available, so banner retries also run while the link is still
        // coming up.
        return (networkInfo != null && networkInfo.isConnectedOrConnecting());
    }

    public boolean isBannerEnabled() {
        return bannerEnabled;
    }

    public boolean isVideoMuted(){
        // Read from the app's default preferences, not the ads file; true, muted, when unset.
        return getPreferences(context).getBoolean("video_ads_mute_setting",true);
    }

    public void refreshAll() {

        if(refreshers != null && refreshers.size() > 0) {
            // Iterates over a snapshot of the keys, so a refresher that changes the map during
            // refresh does not disturb the loop.
            Object[] keySet = refreshers.keySet().toArray(new String[refreshers.keySet().size()]);
            for(Object key : keySet){
                if(refreshers.get(key) != null){
                    refreshers.get(key).refresh();
                }
            }
        }
    }
}
