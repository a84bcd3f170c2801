package app.ads;

class ConfigFailureListener implements b.b.b.a.f.d_2 {

    final AdConfig config;

    ConfigFailureListener(AdConfig config) {
        this.config = config;
    }

    @Override
    public void a(Exception e) {
        e.printStackTrace();
    }
}
