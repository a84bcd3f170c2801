/*
 * Stores each loaded native ad in the manager's queue: ads with video replace the primary slot,
 * others the secondary slot, each stamped with its load time. It then marks the manager loaded and
 * asks every registered refresher to redraw.
 */
package app.ads;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

class NativeAdLoadListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

        final NativeAdManager manager;

        NativeAdLoadListener(NativeAdManager manager){
            this.manager = manager;
        }


        @Override
        public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
            if (ad.getVideoController().hasVideoContent()) {
                manager.adQueue.clearPrimary();
                manager.adQueue.setPrimaryAd(ad);
                manager.adQueue.setPrimaryLoadTime(System.currentTimeMillis());
            } else {
                manager.adQueue.clearSecondary();
                manager.adQueue.setSecondaryAd(ad);
                manager.adQueue.setSecondaryLoadTime(System.currentTimeMillis());
            }
            manager.loaded = true;
            AdsManager.getInstance().refreshAll();
        }
}
