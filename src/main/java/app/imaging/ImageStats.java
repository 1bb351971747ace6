/*
 * Counts cache hits and misses from messages sent to handler. Because the handler runs on the main
 * looper, its increments all happen on one thread and need no lock.
 */
package app.imaging;

import android.os.Handler;
import android.os.Looper;

import app.components.ContextComponent;

/** Cache hit and miss counts, updated through {@link #handler} on the main thread. */
public final class ImageStats {
    public static final int CACHE_HIT = 0;
    public static final int CACHE_MISS = 1;

    public final ContextComponent cache;
    public final Handler handler;
    public int cacheHits;
    public int cacheMisses;

    public ImageStats(ContextComponent cache) {
        this.cache = cache;
        // The callback returns true for every message, so a message whose what matches neither
        // constant is consumed and ignored, never passed on to handleMessage.
        handler = new Handler(Looper.getMainLooper(), msg -> {
            if (msg.what == CACHE_HIT) {
                cacheHits++;
            } else if (msg.what == CACHE_MISS) {
                cacheMisses++;
            }
            return true;
        });
    }
}
