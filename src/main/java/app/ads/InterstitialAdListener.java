/*
 * Drives an interstitial's lifecycle: closing it finishes the activity passed to show and loads
 * the next ad, a failed load retries up to five times, and a loaded ad resets the retry count.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;

class InterstitialAdListener extends AdListener {

    final InterstitialManager manager;

    InterstitialAdListener(InterstitialManager manager){
        this.manager =manager;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        if(manager.activity != null){
            manager.activity.finish();
        }
        manager.loadAd();
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        if(manager.retryCount < 5){
            manager.retryCount++;
            manager.interstitialAd.loadAd(AdsManager.buildAdRequest());
        }
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        manager.retryCount = 0;
    }
}
