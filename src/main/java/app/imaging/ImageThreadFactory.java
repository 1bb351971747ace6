/*
 * Creates the threads for the image pool, each with its own numbered name.
 */
package app.imaging;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Named daemon threads for the image pool. */
public final class ImageThreadFactory implements ThreadFactory {
    private final AtomicInteger count = new AtomicInteger();

    @Override
    public Thread newThread(Runnable runnable) {
        // Numbering starts at image-loader-1 because incrementAndGet returns the value after the
        // increment.
        Thread thread = new Thread(runnable, "image-loader-" + count.incrementAndGet());
        // Daemon threads do not keep the process's JVM running on their own.
        thread.setDaemon(true);
        return thread;
    }
}
