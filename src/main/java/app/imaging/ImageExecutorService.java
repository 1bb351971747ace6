/*
 * Passes its constructor arguments straight to ThreadPoolExecutor. The queue and thread factory
 * supplied by the caller decide task order and thread naming.
 */
package app.imaging;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The loader's thread pool. Its queue is a PriorityBlockingQueue, so tasks go in through
 * execute() and must be Comparable (see ImageDispatcher.LoadTask).
 */
public final class ImageExecutorService extends ThreadPoolExecutor {
    public ImageExecutorService(int core, int max, long keepAlive, TimeUnit unit,
            BlockingQueue<Runnable> queue, ThreadFactory factory) {
        // ThreadPoolExecutor adds threads beyond core only when the queue refuses a task. An
        // unbounded queue never refuses, so the pool stays at core threads and max has no effect.
        super(core, max, keepAlive, unit, queue, factory);
    }
}
