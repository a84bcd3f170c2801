/*
 * Extends the base native holder by wiring the optional star, body, icon, price, store and
 * advertiser views, found by tag, into the ad view.
 */
package app.ads;

import android.view.View;

public class AdViewHolder extends NativeAdHolder {
     public AdViewHolder(View itemView) {
        super(itemView);
        // Each tag is optional and a missing one leaves that asset unset; the layout must hold the
        // unifiedNativeAdView tag, since adView is used here without a null check.
        if(itemView.findViewWithTag("ad_stars") != null){
            adView.setStarRatingView(itemView.findViewWithTag("ad_stars"));
        }
        if(itemView.findViewWithTag("ad_body") != null){
            adView.setBodyView(itemView.findViewWithTag("ad_body"));
        }
        if(itemView.findViewWithTag("ad_icon") != null){
            adView.setIconView(itemView.findViewWithTag("ad_icon"));
        }
        if(itemView.findViewWithTag("ad_price") != null){
            adView.setPriceView(itemView.findViewWithTag("ad_price"));
        }
        if(itemView.findViewWithTag("ad_store") != null){
            adView.setStoreView(itemView.findViewWithTag("ad_store"));
        }
        if(itemView.findViewWithTag("ad_advertiser") != null){
            adView.setAdvertiserView(itemView.findViewWithTag("ad_advertiser"));
        }
    }
}
