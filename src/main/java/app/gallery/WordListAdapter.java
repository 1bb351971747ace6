/*
 * Backs a view pager with one page per element of words. FragmentStatePagerAdapter calls getItem
 * only when a page is needed, and it may destroy off-screen fragments and keep just their saved
 * state.
 */
package app.gallery;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import app.ui.words.WordDetailFragment;
import model.WordEntry;

/** One WordDetailFragment per word, given its word in the "StaticWord" argument. */
public final class WordListAdapter extends FragmentStatePagerAdapter {
    /**
     * Every element must be a WordEntry, or getItem throws ClassCastException. The list's size is
     * the page count.
     */
    public List words = new ArrayList();

    public WordListAdapter(FragmentManager manager) {
        super(manager);
    }

    @Override
    public int getCount() {
        return words.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        WordDetailFragment fragment = new WordDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("StaticWord", (WordEntry) words.get(position));
        fragment.M(args);
        return fragment;
    }
}
