/*
 * Any work posted through this handler runs on the app's main thread.
 */
package app.base;

import android.os.Handler;
import android.os.Looper;

/** A Handler bound to the main looper. */
public class MainHandler extends Handler {
    public MainHandler() {
        super(Looper.getMainLooper());
    }
}
