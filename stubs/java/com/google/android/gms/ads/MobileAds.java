// Stand-in for the Google Mobile Ads SDK class MobileAds.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void a(Context context, String appId) {
    }
}
