// Stand-in for the Google Mobile Ads SDK class InterstitialAd.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        AdListener.finishLoad(adUnitId, ok -> {
            loaded = ok;
            AdListener.report(listener, ok);
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Displays nothing; a loaded ad goes straight to onAdClosed, where the SDK first shows a
     * full-screen ad.
     */
    public void show() {
        if (loaded) {
            loaded = false;
            if (listener != null) {
                listener.onAdClosed();
            }
        }
    }
}
