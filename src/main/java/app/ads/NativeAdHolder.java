/*
 * View holder for a native ad layout: the item view must be a RelativeLayout, and the child tagged
 * unifiedNativeAdView receives the media, headline and call-to-action views found by tag.
 * Subclasses wire further assets, and adapters add the container to their parents.
 */
package app.ads;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class NativeAdHolder extends RecyclerView.ViewHolder {

    public UnifiedNativeAdView adView;
    public RelativeLayout container;

    public NativeAdHolder(View itemView){
        super(itemView);
        // Throws ClassCastException if the root is not a RelativeLayout.
        this.container = (RelativeLayout) itemView;

        adView = (UnifiedNativeAdView) itemView.findViewWithTag("unifiedNativeAdView");

        // Without the tagged ad view no assets are wired and adView stays null.
        if(adView != null) {

            if(itemView.findViewWithTag("ad_media") != null) {
                MediaView mediaView = (MediaView) itemView.findViewWithTag("ad_media");
                adView.setMediaView(mediaView);
            }else if(itemView.findViewWithTag("ad_media") != null){
                MediaView mediaView = (MediaView) itemView.findViewWithTag("ad_media");
                adView.setMediaView(mediaView);
            }
            if(itemView.findViewWithTag("ad_headline") != null){
                adView.setHeadlineView(itemView.findViewWithTag("ad_headline"));
            }
            if(itemView.findViewWithTag("ad_call_to_action") != null){
                adView.setCallToActionView(itemView.findViewWithTag("ad_call_to_action"));
            }
        }
    }
}
