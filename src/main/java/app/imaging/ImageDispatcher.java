/*
 * Moves a load off the main thread and back onto it. dispatchSubmit wraps the action in a LoadTask
 * and hands it to the pool, whose queue orders tasks by compareTo. run decodes through the
 * downloader and stores any bitmap in the memory cache's entries under the action's key, then
 * posts completion to mainHandler. A load that throws is logged and still completed, with a null
 * bitmap. Only a task already cancelled when it starts posts nothing.
 */
package app.imaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import app.base.MainHandler;
import app.components.ContextComponent;

import java.util.concurrent.atomic.AtomicLong;

/** Runs each load on the pool, caches the bitmap, then completes the action on the main thread. */
public final class ImageDispatcher {
    /**
     * Static, so sequence numbers are unique and increasing across every dispatcher. They break
     * ties between tasks of equal priority.
     */
    private static final AtomicLong SEQUENCE = new AtomicLong();

    public final ImageExecutorService executor;
    public final MainHandler mainHandler;
    public final ContextComponent downloader;
    public final ContextComponent memoryCache;

    public ImageDispatcher(Context context, ImageExecutorService executor, MainHandler mainHandler,
            ContextComponent downloader, ContextComponent memoryCache, ImageStats stats) {
        this.executor = executor;
        this.mainHandler = mainHandler;
        this.downloader = downloader;
        this.memoryCache = memoryCache;
    }

    public void dispatchSubmit(ImageViewLoadAction action) {
        // This uses execute rather than submit, because submit would wrap the task in a
        // FutureTask. A FutureTask is not Comparable, and the priority queue would throw
        // ClassCastException on it.
        executor.execute(new LoadTask(action));
    }

    /** One queued load; higher priority first, then first in first out. */
    final class LoadTask implements Runnable, Comparable<LoadTask> {
        final ImageViewLoadAction action;
        /**
         * The number is taken when the task is built on the submitting thread, so earlier
         * submissions get smaller numbers.
         */
        final long sequence = SEQUENCE.getAndIncrement();

        LoadTask(ImageViewLoadAction action) {
            this.action = action;
        }

        @Override
        public void run() {
            // This is checked only before work begins. A cancel that arrives during the decode is
            // caught later by complete, which drops the result.
            if (action.cancelled) {
                return;
            }
            Bitmap bitmap = null;
            try {
                bitmap = downloader.load(action.request);
            } catch (Exception e) {
                Log.w(ImageUtils.TAG, "Load failed " + action.request, e);
            }
            if (bitmap != null) {
                // The bitmap is put into the cache on the pool thread, before completion is posted
                // to the main thread.
                memoryCache.entries.put(action.key, new CachedBitmap(bitmap));
            }
            // The lambda can capture only effectively final locals, and bitmap is reassigned
            // inside the try, so a final copy is made.
            Bitmap result = bitmap;
            // Local resources and content count as loaded from disk.
            mainHandler.post(() -> action.complete(result, 2));
        }

        @Override
        public int compareTo(LoadTask other) {
            // The operands are reversed so a larger priority sorts first. Example: this task at
            // priority 2 and the other at 0 give -1, so this task runs first. With equal
            // priorities, sequences 5 and 7 give -1, so the earlier task runs first.
            int p = Integer.compare(other.action.request.priority, action.request.priority);
            return p != 0 ? p : Long.compare(sequence, other.sequence);
        }
    }
}
