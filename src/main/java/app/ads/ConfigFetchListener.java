/*
 * On a successful fetch, activates the values, syncs them into preferences and signals ready
 * unless refresh already did so from an earlier sync's flag.
 */
package app.ads;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class ConfigFetchListener implements OnCompleteListener<Void> {

    final AdConfig config;

    ConfigFetchListener(AdConfig config) {
        this.config = config;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            config.remoteConfig.activateFetched();
            config.syncRemoteConfig(config.remoteConfig);
            if(!config.firstLoad){
                config.callback.onReady();
            }
        }
    }
}
