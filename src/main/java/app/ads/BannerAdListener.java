/*
 * Listener for one banner AdView: a failed load retries with a fresh request up to three times
 * while a network is available, using the count kept on BannerManager. A successful load resets
 * that count and puts the view back into its container.
 */
package app.ads;

import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class BannerAdListener extends AdListener {

    final BannerManager manager;
    final AdView adView;
    final RelativeLayout container;

    BannerAdListener(BannerManager manager, AdView adView, RelativeLayout container) {
        this.manager = manager;
        this.adView = adView;
        this.container = container;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        if(manager.retryCount < 3 && AdsManager.getInstance().isNetworkAvailable()){
            manager.retryCount++;
            adView.loadAd(AdsManager.buildAdRequest());
        }
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        manager.retryCount = 0;
        if(container != null) {
            container.removeAllViews();
            container.addView(adView);
        }
    }
}
