/*
 * Acts as one of two parts of the image loader, fixed by kind at construction. As the downloader,
 * load turns an ImageRequest into a Bitmap on a pool thread. As the memory cache, it owns the
 * entries map that ImageDispatcher fills with the decoded results. Only the memory-cache kind
 * allocates entries; on the downloader the field is null, so the two roles must not be swapped.
 */
package app.components;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.imaging.BitmapLruMap;
import app.imaging.ImageRequest;

import java.io.IOException;
import java.io.InputStream;

/**
 * A context-bound image component chosen by kind: 9 the downloader that decodes resources and
 * uris, 8 the memory cache holding {@link #entries}.
 */
public final class ContextComponent {
    public static final int KIND_MEMORY_CACHE = 8;
    public static final int KIND_DOWNLOADER = 9;

    public final Context context;
    public final int kind;
    /** Memory cache only: bitmaps by cache key, sized to a seventh of the heap. */
    public final BitmapLruMap entries;

    public ContextComponent(Context context, int kind) {
        this.context = context;
        this.kind = kind;
        // The bound is in bytes because BitmapLruMap sizes entries by byte count. The min keeps a
        // very large heap from overflowing the int cast. Example: a 268435456-byte heap gives
        // 38347922 bytes.
        entries = kind == KIND_MEMORY_CACHE
                ? new BitmapLruMap((int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 7))
                : null;
    }

    /** Downloader only: decodes the request's resource id or uri. Runs on a pool thread. */
    public Bitmap load(ImageRequest request) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A null config leaves BitmapFactory's default pixel format.
        if (request.config != null) {
            options.inPreferredConfig = request.config;
        }
        // A nonzero resource id takes precedence, so a request carrying both a resource id and a
        // uri never reads the uri.
        if (request.resourceId != 0) {
            Resources res = context.getResources();
            Bitmap bitmap = BitmapFactory.decodeResource(res, request.resourceId, options);
            // Vector and other xml drawables do not decode, so they are drawn instead.
            return bitmap != null ? bitmap : render(res.getDrawable(request.resourceId, context.getTheme()));
        }
        // A null stream is turned into an IOException, so every failure to open reaches the
        // dispatcher as an exception.
        InputStream in = context.getContentResolver().openInputStream(request.uri);
        if (in == null) {
            throw new IOException("Cannot open " + request.uri);
        }
        // The finally block closes the stream even when decoding throws. decodeStream returns null
        // for data it cannot decode, and the dispatcher treats that null as a failed load.
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }

    /**
     * A BitmapDrawable already holds a bitmap, which is returned as is. Any other drawable is
     * drawn into a new ARGB_8888 bitmap.
     */
    private static Bitmap render(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // A drawable with no intrinsic size reports -1. Clamping to 1 keeps createBitmap from
        // throwing, so such a drawable becomes a 1x1 bitmap.
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // The bounds must be set before draw, because a drawable paints only inside its bounds.
        drawable.setBounds(0, 0, w, h);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }
}
