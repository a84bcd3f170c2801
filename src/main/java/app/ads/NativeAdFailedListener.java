/*
 * Logs native ad load failures with the error code; no retry happens here, so the next load comes
 * from the adapters or a later load call.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class NativeAdFailedListener extends AdListener {
            final NativeAdManager manager;

            NativeAdFailedListener(NativeAdManager manager){
                this.manager = manager;
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                Log.i("Nativeload failed", ""+i);
            }
        }
