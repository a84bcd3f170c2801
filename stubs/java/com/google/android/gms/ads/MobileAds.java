// Stand-in for the Google Mobile Ads SDK class MobileAds.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String appId) {
    }
}
