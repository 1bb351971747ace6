package app.ui.words;

/**
 * Gives an adapter a reference back to the list fragment it belongs to.
 */
public final class FragmentRef
    {
        public FragmentRef(WordListFragment fragment)
            {
                this.fragment = fragment;
            }

        public final WordListFragment fragment;
    }
