package app.ads;

class ConfigFetchListener implements b.b.b.a.f.c_2<Void> {

    final AdConfig config;

    ConfigFetchListener(AdConfig config) {
        this.config = config;
    }

    @Override
    public void a(b.b.b.a.f.h<Void> task) {
        if (task.e()) {
            config.remoteConfig.a();
            config.syncRemoteConfig(config.remoteConfig);
            if(!config.firstLoad){
                config.callback.onReady();
            }
        }
    }
}
