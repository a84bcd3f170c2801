/*
 * ViewPager adapter that mixes content pages with native ad pages. Items whose AdItem type is 1,
 * and null items, become ad pages; all others are built by the subclass's createPageView. Ad pages
 * reuse one AdViewHolder built from the ad layout, creating a fresh one when the current holder is
 * still attached, then bind the queued native ad and start loading the next one.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public abstract class AdPagerAdapter extends PagerAdapter {

    private List items;
    private int layoutId;
    private RelativeLayout container;
    private Context context;

    AdViewHolder nativeHolder;

    public AdPagerAdapter(List items, int layoutId, Context context) {
        this.items = items;
        this.layoutId = layoutId;
        this.context = context;

        container = new RelativeLayout(context);

        // Preloads a native ad and prepares the first ad holder, but only once the ads manager and
        // its native manager exist.
        if (AdsManager.getInstance() != null && AdsManager.getInstance().getNativeManager() != null) {
            AdsManager.getInstance().getNativeManager().load(true);
            createNativeHolder(context);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        // Every item must be an AdItem, or this cast throws.
        AdItem adItem = (AdItem) items.get(position);
        View view = null;
        // A null item also takes the ad branch.
        if (adItem != null && adItem.getType() != 1) {
            view = createPageView(collection, position);
        } else {
            try {
                if (AdsManager.getInstance() != null && AdsManager.getInstance().getNativeManager() != null) {
                    // An ad page still in the pager keeps its holder, so another one gets its own.
                    if (nativeHolder == null || nativeHolder.container.getParent() != null)
                        createNativeHolder(context);
                    AdsManager.getInstance().getNativeManager().bindTo(nativeHolder, false);
                    view = nativeHolder.container;
                    AdsManager.getInstance().getNativeManager().load(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // With no native manager the page view stays null and nothing is added to the pager.
        if (view != null) {
            collection.addView(view);
        }
        return view;
    }

    public void createNativeHolder(Context context) {
        RelativeLayout adFrame = new RelativeLayout(context);
        // Inflated without a parent so the wrapper RelativeLayout becomes its parent;
        // NativeAdHolder casts that wrapper to RelativeLayout.
        View adView = LayoutInflater.from(context).inflate(layoutId, null, false);
        adFrame.removeAllViews();
        adFrame.addView(adView);
        nativeHolder = new AdViewHolder(adFrame);
    }

    protected abstract View createPageView(ViewGroup container, int position);

}
