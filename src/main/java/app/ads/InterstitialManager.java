/*
 * Keeps one interstitial loaded and shows it when asked. show records the activity so that, with
 * no ad ready, the activity is finished right away; otherwise the listener finishes it after the
 * ad closes.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.InterstitialAd;

public class InterstitialManager {

    InterstitialAd interstitialAd;
    int retryCount = 0;
    private Context context;
    private String adUnitId;
    Activity activity;

    public InterstitialManager(Context context, String adUnitId){
        this.context = context;
        this.adUnitId = adUnitId;
        // With a null or empty ID no ad is created, so show always finishes the activity directly.
        if(!AdsManager.isNullOrEmpty(adUnitId)) {
            loadAd();
        }
    }

    final void loadAd(){
        // Each call builds a new InterstitialAd, replacing the one held before.
        if (AdsManager.getInstance().isBannerEnabled()) {
            interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId(adUnitId);
            interstitialAd.loadAd(AdsManager.buildAdRequest());
            interstitialAd.setAdListener(new InterstitialAdListener(this));
        }

    }

    public void show(Activity activity){
        this.activity = activity;
        if(interstitialAd != null && interstitialAd.isLoaded()){
            interstitialAd.show();
        }else{
            if(activity != null) {
                activity.finish();
            }
        }
    }
}
