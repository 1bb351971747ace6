/*
 * Pages a list of SlideItem objects, one inflated view per page, showing a title, a description
 * and an image. instantiateItem fills the texts, then sets up a process-wide ImageLoader on first
 * use. It then either shows a bitmap from the loader's memory cache at once, or clears the image
 * and queues a background load. The page view is also the key object returned to the pager, so
 * destroyItem and isViewFromObject work on that same view. The context and items fields must be
 * set before the pager asks for a count or a page.
 */
package app.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.R;
import app.base.MainHandler;
import app.common.RequestSpec;
import app.components.ContextComponent;
import app.imaging.BitmapLruMap;
import app.imaging.CachedBitmap;
import app.imaging.FadeDrawable;
import app.imaging.ImageDispatcher;
import app.imaging.ImageExecutorService;
import app.imaging.ImageLoader;
import app.imaging.ImageRequest;
import app.imaging.ImageRequestBuilder;
import app.imaging.ImageStats;
import app.imaging.ImageThreadFactory;
import app.imaging.ImageUtils;
import app.imaging.ImageViewLoadAction;
import app.imaging.RequestMapper;
import app.model.SlideItem;
import app.pager.BasePagerAdapter;
import app.util.EnumNames;

import java.util.List;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class ImagePagerAdapter extends BasePagerAdapter {
    public Context context;
    public List items;

    @Override
    public final void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the view that instantiateItem returned, so removing it from the container
        // undoes that method's addView.
        container.removeView((View) object);
    }

    @Override
    public final int getCount() {
        // Throws NullPointerException if items has not been assigned.
        return items.size();
    }

    @NonNull
    @Override
    public final Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflates without a parent; the view is only attached to the container at the end, after
        // its content and animations are set.
        View view = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.gallery_image_pager_item, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.image_view);
        TextView titleView = (TextView) view.findViewById(R.id.title_view);
        TextView subtitleView = (TextView) view.findViewById(R.id.subtitle_view);

        // Each element of items must be a SlideItem, or this cast throws ClassCastException.
        titleView.setText(((SlideItem) items.get(position)).title);
        subtitleView.setText(((SlideItem) items.get(position)).description);

        // Create the shared image loader on first use.
        if (ImageLoader.singleton == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // building a loader.
            synchronized (ImageLoader.class) {
                if (ImageLoader.singleton == null) {
                    Context providerContext = context;
                    if (providerContext == null) {
                        // Fails when the adapter was given no context.
                        throw new IllegalStateException("context == null");
                    }
                    // The loader and its parts keep the application context, not the adapter's own
                    // context object.
                    Context applicationContext = providerContext.getApplicationContext();
                    ContextComponent downloader = new ContextComponent(applicationContext, 9);
                    ContextComponent memoryCache = new ContextComponent(applicationContext, 8);
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    PriorityBlockingQueue queue = new PriorityBlockingQueue<>();
                    ImageThreadFactory threadFactory = new ImageThreadFactory();
                    ImageExecutorService executor = new ImageExecutorService(3, 3, 0L, unit, queue, threadFactory);
                    RequestMapper mapper = RequestMapper.IDENTITY;
                    ImageStats stats = new ImageStats(memoryCache);
                    MainHandler handler = ImageLoader.mainHandler;
                    ImageDispatcher dispatcher = new ImageDispatcher(applicationContext, executor, handler, downloader, memoryCache, stats);
                    ImageLoader.singleton = new ImageLoader(applicationContext, dispatcher, memoryCache, mapper, stats);
                }
            }
        }

        // From here on, every page shares this single loader, its cache and its dispatcher.
        ImageLoader loader = ImageLoader.singleton;
        int imageResId = ((SlideItem) items.get(position)).imageResId;
        // Calling getClass() dereferences loader, so a null loader fails here with
        // NullPointerException.
        loader.getClass();
        // A slide whose imageResId is 0 makes the whole page fail instead of showing an empty
        // image.
        if (imageResId == 0) {
            throw new IllegalArgumentException("Resource ID must not be zero.");
        }
        ImageRequestBuilder builder = new ImageRequestBuilder(loader, imageResId);
        long nanoTime = System.nanoTime();
        StringBuilder keyBuilder = ImageUtils.KEY_BUILDER;
        // Checked before any use of the shared static key builder and the views, so all of that
        // state is touched from one thread only.
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Method call should happen from the main thread.");
        }
        if (imageView == null) {
            throw new IllegalArgumentException("Target must not be null.");
        }
        RequestSpec spec = builder.spec;
        // A spec with neither a URI nor a resource id is not loaded: any pending load for this
        // view is cancelled and the image is cleared.
        if ((Uri) spec.uri == null && spec.resourceId == 0) {
            loader.cancelExistingRequest(imageView);
            Paint debugPaint = FadeDrawable.DEBUG_PAINT;
            imageView.setImageDrawable(null);
            if (imageView.getDrawable() instanceof Animatable) {
                ((Animatable) imageView.getDrawable()).start();
            }
        } else {
            int requestId = ImageRequestBuilder.nextId.getAndIncrement();
            RequestSpec requestSpec = builder.spec;
            // A priority of 0 means none was set, so the request falls back to priority 2.
            if (requestSpec.priority == 0) {
                requestSpec.priority = 2;
            }
            int priority = requestSpec.priority;
            Uri uri = (Uri) requestSpec.uri;
            int resourceId = requestSpec.resourceId;
            Bitmap.Config config = (Bitmap.Config) requestSpec.config;
            ImageRequest request = new ImageRequest(uri, resourceId, 0, 0, config, priority);
            request.id = requestId;
            // The start time is taken from System.nanoTime before the checks above, so it also
            // covers the time spent building the request.
            request.started = nanoTime;
            if (loader.loggingEnabled) {
                ImageUtils.log("Main", "created", request.logId(), request.toString());
            }
            loader.requestMapper.getClass();

            // Build the memory-cache key for this request.
            StringBuilder key = ImageUtils.KEY_BUILDER;
            // The key starts with the URI string when there is one, otherwise with the resource
            // id. For example, resource id 12345 with no size gives the key "12345\n".
            if (uri != null) {
                String path = uri.toString();
                key.ensureCapacity(path.length() + 50);
                key.append(path);
            } else {
                key.ensureCapacity(50);
                key.append(resourceId);
            }
            key.append('\n');
            // When the request has a size, "resize:0x0\n" is added, so sized and unsized requests
            // for the same image get separate cache entries.
            if (request.hasSize()) {
                key.append("resize:");
                key.append(0);
                key.append('x');
                key.append(0);
                key.append('\n');
            }
            String cacheKey = key.toString();
            // Clears the shared builder so the next request starts from an empty key.
            key.setLength(0);

            // Looks the key up in the loader's in-memory map; a missing entry or one without a
            // bitmap both count as a miss.
            CachedBitmap cached = (CachedBitmap) ((BitmapLruMap) loader.cache.entries).get(cacheKey);
            Bitmap bitmap;
            if (cached != null) {
                bitmap = cached.bitmap;
            } else {
                bitmap = null;
            }
            ImageStats stats = loader.stats;
            // Stats get one message type for a cache hit and another for a miss.
            if (bitmap != null) {
                stats.handler.sendEmptyMessage(0);
            } else {
                stats.handler.sendEmptyMessage(1);
            }
            if (bitmap != null) {
                // On a hit, any load still pending for this view is cancelled first, so a late
                // result cannot overwrite the cached bitmap.
                loader.cancelExistingRequest(imageView);
                Context loaderContext = loader.context;
                boolean indicatorsEnabled = loader.indicatorsEnabled;
                Paint debugPaint = FadeDrawable.DEBUG_PAINT;
                Drawable drawable = imageView.getDrawable();
                if (drawable instanceof Animatable) {
                    ((Animatable) drawable).stop();
                }
                // The FadeDrawable gets the previous drawable, which was stopped just before if it
                // was animating.
                imageView.setImageDrawable(new FadeDrawable(loaderContext, bitmap, drawable, 1, false, indicatorsEnabled));
                if (loader.loggingEnabled) {
                    ImageUtils.log("Main", "completed", request.logId(), "from ".concat(EnumNames.loadedFromName(1)));
                }
            } else {
                Paint debugPaint = FadeDrawable.DEBUG_PAINT;
                // On a miss the view is emptied now, and the queued ImageViewLoadAction later
                // fills it under the same cache key.
                imageView.setImageDrawable(null);
                if (imageView.getDrawable() instanceof Animatable) {
                    ((Animatable) imageView.getDrawable()).start();
                }
                loader.enqueueAndSubmit(new ImageViewLoadAction(loader, imageView, request, cacheKey));
            }
        }

        // Each view loads its own copy of the scale animation, so the three play together without
        // sharing one Animation object.
        imageView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.scale));
        titleView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.scale));
        subtitleView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.scale));

        container.addView(view);
        return view;
    }

    @Override
    public final boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Matches by identity, because the key object for each page is the page view itself.
        return view == object;
    }
}
