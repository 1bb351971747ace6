/*
 * The byte count is read once at construction, so the size LruCache records for an entry does not
 * change while the entry is cached.
 */
package app.imaging;

import android.graphics.Bitmap;

/** A memory-cache entry: the bitmap and its size in bytes. */
public final class CachedBitmap {
    public final Bitmap bitmap;
    public final int byteCount;

    public CachedBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.byteCount = bitmap.getByteCount();
    }
}
