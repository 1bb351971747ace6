/*
 * Holds the loader's log tag, a shared key builder and a formatter for aligned debug lines.
 */
package app.imaging;

import android.util.Log;

/** Shared helpers of the image loader. */
public final class ImageUtils {
    public static final String TAG = "ImageLoader";
    /** Builds cache keys; main thread only. */
    public static final StringBuilder KEY_BUILDER = new StringBuilder();

    private ImageUtils() {
    }

    public static void log(String owner, String verb, String logId, String extras) {
        // Left-justifies owner in 11 columns and verb in 12. Example: "Main", "errored", "[R3]",
        // "x" prints Main, seven spaces, errored, six spaces, then "[R3] x".
        Log.d(TAG, String.format("%1$-11s %2$-12s %3$s %4$s", owner, verb, logId, extras));
    }
}
