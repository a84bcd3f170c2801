// Stand-in for the Google Mobile Ads SDK class AdSize.
package com.google.android.gms.ads;

public class AdSize {

    // A smart banner on a phone held upright: the placeholder takes the usual 320 x 50 dp.
    public static final AdSize SMART_BANNER = new AdSize(320, 50);

    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
