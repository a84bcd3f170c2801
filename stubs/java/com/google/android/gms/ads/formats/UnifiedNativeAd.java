// Stand-in for the Google Mobile Ads SDK class UnifiedNativeAd.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

public class UnifiedNativeAd {

    private final VideoController videoController = new VideoController();

    public VideoController getVideoController() {
        return videoController;
    }

    /**
     * Fixed texts, where the SDK returns the served ad's assets.
     */
    public String getHeadline() {
        return "Sample ad";
    }

    public String getBody() {
        return "A placeholder ad from the ad stand-in";
    }

    public String getCallToAction() {
        return "Open";
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
