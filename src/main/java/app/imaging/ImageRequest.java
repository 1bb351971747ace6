/*
 * Describes one image load: its source, an optional target size, a config and a priority. All
 * fields except id and started are final. The downloader reads resourceId before uri, and hasSize,
 * logId and toString build the loader's log text.
 */
package app.imaging;

import android.graphics.Bitmap;
import android.net.Uri;

/** An immutable image request: the source, an optional target size, config and priority. */
public final class ImageRequest {
    public final Uri uri;
    public final int resourceId;
    public final int targetWidth;
    public final int targetHeight;
    public final Bitmap.Config config;
    public final int priority;
    /**
     * id is set after construction. logId prints it, so a request whose id was never set shows as
     * [R0].
     */
    public int id;
    /** System.nanoTime() when the request was created. */
    public long started;

    public ImageRequest(Uri uri, int resourceId, int targetWidth, int targetHeight,
            Bitmap.Config config, int priority) {
        this.uri = uri;
        this.resourceId = resourceId;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        this.config = config;
        this.priority = priority;
    }

    public boolean hasSize() {
        // Either dimension on its own counts as sized. Example: 0 by 120 is sized, while 0 by 0 is
        // not.
        return targetWidth != 0 || targetHeight != 0;
    }

    public String logId() {
        return "[R" + id + "]";
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Request{");
        // This follows the downloader's choice, printing a nonzero resource id instead of the uri.
        // Example: id 7, size 64 by 0 and ARGB_8888 give Request{7 resize(64,0) ARGB_8888}.
        sb.append(resourceId != 0 ? String.valueOf(resourceId) : String.valueOf(uri));
        if (hasSize()) {
            sb.append(" resize(").append(targetWidth).append(',').append(targetHeight).append(')');
        }
        if (config != null) {
            sb.append(' ').append(config);
        }
        return sb.append('}').toString();
    }
}
