/*
 * Pushes each list emitted by an observed LiveData into one of the word list fragment's four
 * adapters, then refreshes that fragment's empty-state text. WordListFragment's C override creates
 * one instance per list kind. Its code must match the adapter that G built for the same kind,
 * because each branch writes to that adapter with no null check.
 */
package app.ui.words;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ListObserver implements Observer
    {
        // Selects the adapter that receives the list: 0 notes, 1 all words, 2 history, otherwise favorites.
        public final int type;

        public final WordListFragment fragment;

        public ListObserver(WordListFragment fragment, int type)
            {
                this.type = type;
                this.fragment = fragment;
            }

        @Override
        public final void onChanged(Object value)
            {
                // The raw Observer interface hands over an untyped value, so it is cast to List
                // before any adapter sees it.
                List list = (List)value;
                switch(this.type)
                    {
                    case 0:
                        fragment.noteAdapter.submitList(list);
                        fragment.noteAdapter.notifyDataSetChanged();
                        fragment.updateEmptyView(list);
                        break;

                    case 1:
                        fragment.allAdapter.submitList(list);
                        fragment.allAdapter.notifyDataSetChanged();
                        fragment.updateEmptyView(list);
                        break;

                    case 2:
                        fragment.historyAdapter.submitList(list);
                        fragment.historyAdapter.notifyDataSetChanged();
                        fragment.updateEmptyView(list);
                        break;

                    // Favorites are registered with code 3, so they arrive through this default
                    // branch.
                    default:
                        fragment.favAdapter.submitList(list);
                        fragment.favAdapter.notifyDataSetChanged();
                        fragment.updateEmptyView(list);
                        break;
                    }
            }
    }
