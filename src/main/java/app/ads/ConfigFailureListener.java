/*
 * Logs a failed remote config fetch; the stored IDs stay as they were.
 */
package app.ads;

import com.google.android.gms.tasks.OnFailureListener;

class ConfigFailureListener implements OnFailureListener {

    final AdConfig config;

    ConfigFailureListener(AdConfig config) {
        this.config = config;
    }

    @Override
    public void onFailure(Exception e) {
        e.printStackTrace();
    }
}
