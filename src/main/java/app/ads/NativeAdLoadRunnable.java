/*
 * Delayed task posted by AdRecyclerAdapter that starts another native ad load with video options.
 */
package app.ads;

class NativeAdLoadRunnable implements Runnable {

            final AdRecyclerAdapter owner;

            NativeAdLoadRunnable(AdRecyclerAdapter owner) {
                this.owner = owner;
            }

            @Override
            public void run() {
                AdsManager.getInstance().getNativeManager().load(true);
            }
        }
