/*
 * RecyclerView adapter that mixes content rows from the subclass with native ad rows. Items that
 * are AdItems of type 1 get view type 1 and an AdViewHolder wrapping the inflated ad layout.
 * Binding such a row posts, 100 ms later, a bind of the queued native ad and a new native load.
 * Binding the final position also notifies the last-item listener.
 */
package app.ads;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class AdRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

        /**
         * Tied to the looper of the thread that builds the adapter; runs the delayed native load.
         */
        Handler handler = new Handler();
        private List items;
        private int layoutId;
        private OnLastItemListener listener;

        public AdRecyclerAdapter(List items, int layoutId, OnLastItemListener listener){
            this.items = items;
            this.layoutId = layoutId;
            this.listener = listener;
        }

        @Override
        public int getItemViewType(int position) {
            super.getItemViewType(position);
            // Anything that is not an AdItem, or a position past the list, is content type 0; only
            // type 1 is an ad row.
            if(items != null && items.size() > position && items.get(position) instanceof AdItem) {
                AdItem adItem = (AdItem) items.get(position);
                if (adItem != null) {
                    return adItem.getType() == 1 ? 1 : 0;
                }
            }

            return 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
           if(viewType == 1){
                RelativeLayout container = new RelativeLayout(parent.getContext());
                // Inflated against the parent for layout params but not attached, then wrapped in
                // the RelativeLayout that NativeAdHolder expects.
                View adView =  LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
                container.removeAllViews();
                container.addView(adView);
                return new AdViewHolder(container);

            }
            return createContentViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if(holder instanceof AdViewHolder){
                AdViewHolder adViewHolder = (AdViewHolder) holder;
                if(AdsManager.getInstance() != null && AdsManager.getInstance().getNativeManager() != null) {
                    Handler handler = new Handler();
                    // Binding here passes autoNext true, unlike the pager; both runnables wait 100
                    // ms and look up the managers again when they run.
                    handler.postDelayed(new NativeAdPostRunnable(this, adViewHolder), 100);
                    this.handler.postDelayed(new NativeAdLoadRunnable(this), 100);
                }
            }else {
                bindContentViewHolder(holder, position);
            }
            // Runs for ad rows as well; with 10 items, position 9 triggers it on every rebind.
            if(listener != null && position == items.size() -1 ){
                listener.onLastItemBound();
            }
        }

        protected abstract RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType);
        protected abstract void bindContentViewHolder(RecyclerView.ViewHolder holder, int position);
    }
