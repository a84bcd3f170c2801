/*
 * Creates a banner AdView for a container, starts its load and attaches it at once, replacing the
 * container's previous views; a null or empty ID, context or container skips everything.
 */
package app.ads;

import android.content.Context;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class BannerManager {

    /**
     * Shared by all banners from this manager; reset on each load and by any success.
     */
    int retryCount = 0;

    void load(RelativeLayout container, String adUnitId, AdSize adSize, Context context){
        if(!AdConfig.isNullOrEmpty(adUnitId) && context != null && container != null) {
            retryCount = 0;
            AdView adView = new AdView(context);
            adView.setAdUnitId(adUnitId);
            adView.setAdSize(adSize);
            adView.loadAd(AdsManager.buildAdRequest());
            adView.setAdListener(new BannerAdListener(this, adView, container));
            if (container != null) {
                container.removeAllViews();
                container.addView(adView);
            }
        }
    }
}
