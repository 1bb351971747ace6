/*
 * Starts a request from a resource id and keeps the loader it belongs to. Any other setting is
 * written by the caller into spec.
 */
package app.imaging;

import app.common.RequestSpec;

import java.util.concurrent.atomic.AtomicInteger;

/** Collects a request's settings in {@link #spec} before the request is built. */
public final class ImageRequestBuilder {
    public static final AtomicInteger nextId = new AtomicInteger();

    public final ImageLoader loader;
    public final RequestSpec spec = new RequestSpec();

    public ImageRequestBuilder(ImageLoader loader, int resourceId) {
        this.loader = loader;
        spec.resourceId = resourceId;
    }
}
