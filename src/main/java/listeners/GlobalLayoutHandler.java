/*
 * Scrolls a word page back to its top after the first layout pass, then stops listening. It must
 * be registered on the tree observer of the fragment's contentLayout, since that is where it
 * removes itself.
 */
package listeners;

import android.view.View;
import android.view.ViewTreeObserver;

import app.ui.words.WordDetailFragment;

/** Once a word page is laid out: stops listening and scrolls the page to its top. */
public final class GlobalLayoutHandler implements ViewTreeObserver.OnGlobalLayoutListener {
    public final WordDetailFragment fragment;
    public final int kind;

    public GlobalLayoutHandler(WordDetailFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onGlobalLayout() {
        // Removing itself first keeps this a one-shot, even if the scroll below triggers another
        // layout.
        fragment.binding.contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        View page = fragment.getView();
        // getView is null once the fragment's view is gone, and then there is nothing to scroll.
        if (page != null) {
            page.scrollTo(0, 0);
        }
    }
}
