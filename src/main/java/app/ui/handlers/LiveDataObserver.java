/*
 * Observer with two modes chosen at construction. Mode 0 receives a word list for a
 * WordDetailActivity: it fills the adapter only while the adapter is still empty, and on the first
 * fill jumps the pager to the view model's start position. Any other mode treats the value as a
 * lifecycle owner and, when the target DialogFragment shows as a dialog, sets the fragment's view
 * as that dialog's content.
 */
package app.ui.handlers;

import android.database.DataSetObserver;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import app.gallery.WordListAdapter;
import androidx.fragment.app.DialogFragment;

import com.brilelor.TeluguDictionary.activities.WordDetailActivity;

import java.util.List;

/** Observer whose behaviour depends on the mode it was created with. */
public final class LiveDataObserver implements Observer {

    /** Selects which behaviour applies. */
    public final int mode;

    /** Object the observed value is applied to. */
    public final Object target;

    public LiveDataObserver(Object object, int index) {
        this.mode = index;
        this.target = object;
    }

    @Override
    public final void onChanged(Object value) {
        switch(mode) {
            case 0:
                List list = (List) value;
                // Once the adapter holds words, later lists are ignored; an empty list leaves it
                // empty, so the next emission is applied again.
                if (((WordDetailActivity)this.target).adapter.words.size() == 0) {
                    WordDetailActivity context = (WordDetailActivity) this.target;
                    // The activity and its adapter are given the same list object.
                    context.words = list;
                    WordListAdapter adapter = context.adapter;
                    adapter.words = list;
                    // Tells the pager and the other observers that the data changed.
                    adapter.notifyDataSetChanged();
                    // firstLoad is cleared before positioning, so the jump to the start position
                    // happens only once.
                    if (((WordDetailActivity)this.target).firstLoad) {
                        ((WordDetailActivity)this.target).firstLoad = false;
                        ViewPager viewPager = (ViewPager) ((WordDetailActivity)this.target).binding.viewPager;
                        int g = ((WordDetailActivity)this.target).viewModel.getStartPosition();
                        // Passing false jumps straight to the page without a smooth scroll.
                        viewPager.setCurrentItem(g, false);
                        // setCurrentItem has already reported any other start page
                        if (g == 0) {
                            ((WordDetailActivity)this.target).pageListener.onPageSelected(g);
                        }
                    }
                }
                return;
            default:
                // A null owner skips the whole dialog setup.
                if (((LifecycleOwner)value) != null) {
                    DialogFragment fragment = (DialogFragment) this.target;
                    if (fragment.getShowsDialog()) {
                        View view = fragment.requireView();
                        // A view that already has a parent cannot become the dialog's content, so
                        // this throws instead.
                        if (view.getParent() != null) {
                            throw new IllegalStateException("DialogFragment can not be attached to a container view");
                        }
                        // Without a dialog the view is left where it is.
                        if (fragment.getDialog() != null) {
                            // Level 3 is Log.DEBUG.
                            if (Log.isLoggable("FragmentManager", 3)) {
                                Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + fragment.getDialog());
                            }
                            fragment.getDialog().setContentView(view);
                        }
                    }
                }
        }
    }
}
