/*
 * Wraps a bitmap from the loader in a BitmapDrawable and records where the bitmap came from.
 * ImageViewLoadAction builds one for each successful load and sets it on the view.
 */
package app.imaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/** Shows a loaded bitmap; no fade and no debug indicator are drawn. */
public final class FadeDrawable extends BitmapDrawable {
    public static final Paint DEBUG_PAINT = new Paint();

    /** Where the bitmap came from, see EnumNames.loadedFromName. */
    public final int loadedFrom;

    public FadeDrawable(Context context, Bitmap bitmap, Drawable placeholder, int loadedFrom,
            boolean noFade, boolean debugging) {
        // Passing the context's Resources sets the drawable's target density from the display, so
        // the bitmap is scaled for the screen.
        super(context.getResources(), bitmap);
        this.loadedFrom = loadedFrom;
    }
}
