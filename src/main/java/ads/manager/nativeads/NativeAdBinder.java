/*
 * Fills a holder's native ad view from an AdQueue. It takes the next ad, removing it from the
 * queue when autoNext is true, and copies the headline, body and call-to-action texts into
 * whichever of those views are TextViews. It then attaches the ad to the view.
 */
package ads.manager.nativeads;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import app.ads.NativeAdHolder;

public class NativeAdBinder {

    public static void bind(AdQueue queue, NativeAdHolder holder, boolean autoNext) {
        // This check comes before next(), so a missing holder or view never takes an ad out of the
        // queue.
        if (holder == null || holder.adView == null) {
            return;
        }
        UnifiedNativeAd ad = queue.next(autoNext);
        if (ad == null) {
            return;
        }
        UnifiedNativeAdView adView = holder.adView;
        setText(adView.getHeadlineView(), ad.getHeadline());
        setText(adView.getBodyView(), ad.getBody());
        setText(adView.getCallToActionView(), ad.getCallToAction());
        adView.setNativeAd(ad);
    }

    private static void setText(View view, String text) {
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }
}
