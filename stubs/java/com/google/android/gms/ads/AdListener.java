// Stand-in for the Google Mobile Ads SDK class AdListener.
package com.google.android.gms.ads;

public class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }

    public void a() {
    }

    public void d() {
    }
}
