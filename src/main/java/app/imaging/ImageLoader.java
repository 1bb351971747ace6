/*
 * Holds the parts every image load shares and keeps at most one pending load per ImageView.
 * enqueueAndSubmit records the action in targets, cancelling any earlier action for the same view,
 * and then submits it. The action removes itself from targets when it completes. targets is a
 * WeakHashMap, so an entry can disappear once its view is no longer strongly reachable. The map is
 * not synchronized, which is why it is kept to the main thread.
 */
package app.imaging;

import android.content.Context;
import android.widget.ImageView;

import app.base.MainHandler;
import app.components.ContextComponent;

import java.util.Map;
import java.util.WeakHashMap;

/** The shared image loader: memory cache, dispatcher and the pending load of each ImageView. */
public final class ImageLoader {
    /**
     * Being volatile, a singleton written on one thread is seen fully constructed by every other
     * thread.
     */
    public static volatile ImageLoader singleton;
    public static final MainHandler mainHandler = new MainHandler();

    public final Context context;
    public final ImageDispatcher dispatcher;
    public final ContextComponent cache;
    public final RequestMapper requestMapper;
    public final ImageStats stats;
    public boolean loggingEnabled;
    public boolean indicatorsEnabled;
    /** Pending load per view; main thread only. */
    final Map<ImageView, ImageViewLoadAction> targets = new WeakHashMap<>();

    public ImageLoader(Context context, ImageDispatcher dispatcher, ContextComponent cache,
            RequestMapper requestMapper, ImageStats stats) {
        this.context = context;
        this.dispatcher = dispatcher;
        this.cache = cache;
        this.requestMapper = requestMapper;
        this.stats = stats;
    }

    /** Cancels the pending load of the view, if any. Main thread. */
    public void cancelExistingRequest(ImageView view) {
        // The entry is removed rather than just read, so the view has no pending action until a
        // new one is put.
        ImageViewLoadAction action = targets.remove(view);
        if (action != null) {
            // Setting the flag does not interrupt a decode already running. LoadTask.run and
            // complete both check it and drop the work or result.
            action.cancelled = true;
        }
    }

    /** Makes the action the view's only pending load and submits it to the pool. Main thread. */
    public void enqueueAndSubmit(ImageViewLoadAction action) {
        ImageView view = action.target.get();
        // An action already registered for this view is neither cancelled nor re-put. If the view
        // has been collected, nothing is registered, the action is still submitted, and complete
        // later finds no view and returns.
        if (view != null && targets.get(view) != action) {
            cancelExistingRequest(view);
            targets.put(view, action);
        }
        dispatcher.dispatchSubmit(action);
    }
}
