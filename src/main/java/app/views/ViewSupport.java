/*
 * Keeps a process-wide map whose keys are held weakly, so an entry goes away once its view can be
 * collected.
 */
package app.views;

import java.util.WeakHashMap;

/** Per-view data, held weakly so that a view can be collected. */
public final class ViewSupport {
    public static final WeakHashMap viewMap = new WeakHashMap();
}
