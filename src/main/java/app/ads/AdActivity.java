/*
 * Base activity that, after normal back handling, asks the shared interstitial manager to show an
 * ad for this activity, once the manager exists.
 */
package app.ads;

import androidx.appcompat.app.AppCompatActivity;

public class AdActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(AdsManager.getInstance() != null && AdsManager.getInstance().getInterstitialManager() != null){
            AdsManager.getInstance().getInterstitialManager().show(AdActivity.this);
        }
    }
}
