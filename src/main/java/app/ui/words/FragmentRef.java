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

        /** Opens a word through the fragment's activity, when it has one that can. */
        public final void openWordDetail(String word)
            {
                if(fragment.getActivity() instanceof WordListCallbacks)
                    {
                        ((WordListCallbacks)fragment.getActivity()).openWordDetail(word);
                    }
            }
    }
