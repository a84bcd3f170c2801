/*
 * Holds up to two loaded native ads, a primary and a secondary slot, each with a load time that
 * callers set on their own. next() hands out the primary ad when there is one, else the secondary,
 * and can empty the slot it took the ad from.
 */
package ads.manager.nativeads;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdQueue {

    private UnifiedNativeAd primaryAd;
    private UnifiedNativeAd secondaryAd;
    private long primaryLoadTime;
    private long secondaryLoadTime;

    public void clearPrimary() {
        primaryAd = null;
        primaryLoadTime = 0;
    }

    public void setPrimaryAd(UnifiedNativeAd ad) {
        primaryAd = ad;
    }

    public void setPrimaryLoadTime(long time) {
        primaryLoadTime = time;
    }

    public void clearSecondary() {
        secondaryAd = null;
        secondaryLoadTime = 0;
    }

    public void setSecondaryAd(UnifiedNativeAd ad) {
        secondaryAd = ad;
    }

    public void setSecondaryLoadTime(long time) {
        secondaryLoadTime = time;
    }

    /**
     * When both slots are null, ad equals primaryAd, so only the primary slot is reset. Clearing a
     * slot also sets its load time back to 0.
     */
    UnifiedNativeAd next(boolean remove) {
        UnifiedNativeAd ad = primaryAd != null ? primaryAd : secondaryAd;
        if (remove) {
            if (ad == primaryAd) {
                clearPrimary();
            } else {
                clearSecondary();
            }
        }
        return ad;
    }
}
