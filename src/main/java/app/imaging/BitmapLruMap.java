/*
 * Stores decoded bitmaps under string keys, evicting the least recently used entries once the byte
 * budget is exceeded.
 */
package app.imaging;

import android.util.LruCache;

/** Thread-safe LRU map of cache key to bitmap, bounded by total bytes. */
public final class BitmapLruMap extends LruCache<String, CachedBitmap> {
    public BitmapLruMap(int maxBytes) {
        // LruCache rejects a size of zero or less, so the budget is raised to at least one byte.
        super(Math.max(1, maxBytes));
    }

    @Override
    protected int sizeOf(String key, CachedBitmap value) {
        // Sizing entries in bytes turns maxSize into a byte budget that is compared with the sum
        // of the entries' byteCount values.
        return value.byteCount;
    }
}
