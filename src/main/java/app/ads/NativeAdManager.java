/*
 * Loads unified native ads into an AdQueue and binds queued ads to holders. Each load call builds
 * a new AdLoader whose load listener files the ad into the queue and whose ad listener logs
 * failures. When videoPreferences is true the request also carries video options that start muted
 * per the user's setting. Binding is passed to NativeAdBinder with the same queue.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;

import ads.manager.nativeads.AdQueue;
import ads.manager.nativeads.NativeAdBinder;

public class NativeAdManager {

        AdQueue adQueue;
        private AdLoader nativeAdLoader;
        private Context context;
        private String adUnitId;
        private boolean enabled;
        private boolean multipleImages;
        private boolean startMuted;
        /**
         * Set by the load listener once a native ad arrives.
         */
        boolean loaded = false;

        public NativeAdManager(Context context, String adUnitId, boolean enabled, boolean multipleImages, boolean startMuted){
                this.context = context;
                this.adUnitId = adUnitId;
                this.enabled = enabled;
                this.multipleImages = multipleImages;
                this.startMuted = startMuted;
                this.adQueue = new AdQueue();
        }

        private void buildLoader(AdLoader.Builder builder){
                builder.withAdListener(new NativeAdFailedListener(this));
                nativeAdLoader = builder.build();
                nativeAdLoader.loadAd(AdsManager.buildAdRequest());
        }


        public void bindTo(NativeAdHolder holder, boolean autoNext){
                NativeAdBinder.bind(adQueue, holder, autoNext);
        }

        public void load(boolean videoPreferences){
                // A null ID, as before a config sync with test mode off, skips loading; an empty
                // string is not filtered here.
                if(adUnitId != null  && AdsManager.getInstance().isBannerEnabled() ) {
                        AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);
                        builder.forUnifiedNativeAd(new NativeAdLoadListener(this));

                        if(videoPreferences){
                                VideoOptions.Builder videoBuilder = new VideoOptions.Builder();
                                // Reads the stored mute preference on each load, so a settings
                                // change applies to the next ad.
                                videoBuilder.setStartMuted(AdsManager.getInstance().isVideoMuted());
                                VideoOptions videoOptions = videoBuilder.build();
                                NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
                                optionsBuilder.setVideoOptions(videoOptions);
                                builder.withNativeAdOptions(optionsBuilder.build());
                        }
                        buildLoader(builder);
                }
        }


}
