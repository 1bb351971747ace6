/*
 * Ties one ImageRequest and its cache key to a target view. ImageLoader registers the action in
 * its targets map, and the dispatcher runs the request and calls complete on the main thread with
 * a bitmap or null. cancelled is volatile because the main thread sets it while pool threads read
 * it.
 */
package app.imaging;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.util.EnumNames;

import java.lang.ref.WeakReference;

/** Loads one request into an ImageView, held weakly so a pending load does not leak the view. */
public final class ImageViewLoadAction {
    public final ImageLoader loader;
    public final WeakReference<ImageView> target;
    public final ImageRequest request;
    public final String key;
    public volatile boolean cancelled;

    public ImageViewLoadAction(ImageLoader loader, ImageView view, ImageRequest request, String key) {
        this.loader = loader;
        this.target = new WeakReference<>(view);
        this.request = request;
        this.key = key;
    }

    /** Main thread: shows the bitmap unless cancelled or the view is gone. Null means failed. */
    void complete(Bitmap bitmap, int loadedFrom) {
        ImageView view = target.get();
        if (cancelled || view == null) {
            return;
        }
        // The two-argument remove drops the entry only while it still maps to this action, so a
        // newer action registered for the same view is kept.
        loader.targets.remove(view, this);
        // On a failed load the view keeps whatever drawable it already shows.
        if (bitmap == null) {
            if (loader.loggingEnabled) {
                ImageUtils.log("Main", "errored", request.logId(), request.toString());
            }
            return;
        }
        Drawable old = view.getDrawable();
        // The old drawable is stopped before it is replaced, so its animation does not keep
        // running after it leaves the view.
        if (old instanceof Animatable) {
            ((Animatable) old).stop();
        }
        view.setImageDrawable(new FadeDrawable(loader.context, bitmap, old, loadedFrom, false,
                loader.indicatorsEnabled));
        if (loader.loggingEnabled) {
            ImageUtils.log("Main", "completed", request.logId(), "from " + EnumNames.loadedFromName(loadedFrom));
        }
    }
}
