// Stand-in for the Google Play services client library (the service host is absent here): API settings (callback looper).
package app.api;

import android.os.Looper;

public class ApiSettings {
    public final Looper looper;

    public ApiSettings(Looper looper) {
        this.looper = looper != null ? looper : Looper.getMainLooper();
    }
}
