// Stand-in for the Play services Task API class Task.
package b.b.b.a.f;

import android.os.Handler;
import android.os.Looper;

public class h<TResult> {

    private final Exception error;

    public h(Exception error) {
        this.error = error;
    }

    public h<TResult> a(c_2<TResult> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(this));
        return this;
    }

    public h<TResult> a(d_2 listener) {
        if (error != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.a(error));
        }
        return this;
    }

    public boolean e() {
        return error == null;
    }
}
