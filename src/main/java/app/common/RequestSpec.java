/*
 * Holds the uri, resource id, priority and config set on an ImageRequestBuilder; each stays null
 * or zero until assigned.
 */
package app.common;

import android.graphics.Bitmap;
import android.net.Uri;

/** Mutable settings of an image request while it is being built. */
public final class RequestSpec {
    public Uri uri;
    public int resourceId;
    public int priority;
    public Bitmap.Config config;
}
