/*
 * Delayed task that binds the queued native ad into the given row's holder with autoNext set,
 * after the adapter's 100 ms delay.
 */
package app.ads;

class NativeAdPostRunnable implements Runnable {
            final AdRecyclerAdapter owner;
            final AdViewHolder holder;

            NativeAdPostRunnable(AdRecyclerAdapter owner, AdViewHolder holder){
                this.owner = owner;
                this.holder = holder;
            }

            @Override
            public void run() {
                AdsManager.getInstance().getNativeManager().bindTo(holder, true);
            }
        }
