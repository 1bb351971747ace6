/*
 * Lets a caller rewrite a request before it runs. IDENTITY returns the same request untouched.
 */
package app.imaging;

/** Rewrites a request before it is run. */
public interface RequestMapper {
    RequestMapper IDENTITY = request -> request;

    ImageRequest map(ImageRequest request);
}
