// Stand-in for the Google Mobile Ads SDK class VideoController.
package com.google.android.gms.ads;

public class VideoController {

    public boolean hasVideoContent() {
        return false;
    }
}
