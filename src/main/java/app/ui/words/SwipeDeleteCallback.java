/*
 * Deletes the stored entry behind a row that the user swipes left or right in the favorites, notes
 * or history list. WordListFragment attaches one instance to each list that allows swiping, with a
 * mode matching the adapter it built for that list. On a swipe, the entry is read from the owner's
 * adapter at the swiped position. For favorites and notes, the stored object is then looked up
 * again in the view model's Realm by its text or word before removal; a history row's own object
 * is removed directly.
 */
package app.ui.words;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;

import model.FavoriteEntry;
import model.NoteEntry;
import model.SearchHistoryEntry;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import viewmodel.WordViewModel;

public final class SwipeDeleteCallback extends ItemTouchHelper.SimpleCallback
    {
        // Selects the list the swiped entry is deleted from: 0 favorites, 1 notes, otherwise history.
        public final int mode;

        public final WordListFragment owner;

        public SwipeDeleteCallback(WordListFragment owner, int mode)
            {
                // Zero drag flags turn dragging off, so only horizontal swipes in either direction
                // are reported to onSwiped.
                super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
                this.mode = mode;
                this.owner = owner;
            }

        @Override
        public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to)
            {
                // Returning false rejects every move; with no drag flags set, reordering is never
                // offered.
                return false;
            }

        @Override
        public final void onSwiped(RecyclerView.ViewHolder hol, int direction)
            {
                switch(this.mode)
                    {
                    case 0:
                        {
                            WordViewModel viewModel = owner.viewModel;
                            // The swiped holder's position indexes the current list of the adapter
                            // chosen by mode. That adapter must be the one attached to the swiped
                            // RecyclerView, or the cast or the index will not match the row.
                            String text = ((FavoriteEntry)owner.favAdapter.getCurrentList().get(hol.getAdapterPosition())).getText();
                            Realm realm = (Realm)viewModel.database.realm;
                            RealmQuery query = realm.where(FavoriteEntry.class);
                            query.b(2, "text", text);
                            RealmObject entry = (FavoriteEntry)query.d();
                            realm.b();
                            entry.c();
                            realm.m();
                            return;
                        }

                    case 1:
                        {
                            WordViewModel viewModel = owner.viewModel;
                            // Notes are matched on their word field, whereas favorites are matched
                            // on their text field.
                            String word = ((NoteEntry)owner.noteAdapter.getCurrentList().get(hol.getAdapterPosition())).getWord();
                            Realm realm = (Realm)viewModel.database.realm;
                            RealmQuery query = realm.where(NoteEntry.class);
                            query.b(2, "word", word);
                            RealmObject entry = (NoteEntry)query.d();
                            realm.b();
                            entry.c();
                            realm.m();
                            return;
                        }

                    default:
                        {
                            WordViewModel viewModel = owner.viewModel;
                            SearchHistoryEntry item = (SearchHistoryEntry)owner.historyAdapter.getCurrentList().get(hol.getAdapterPosition());
                            Realm realm = (Realm)viewModel.database.realm;
                            // One word can have several entries, so the swiped entry itself is deleted.
                            RealmObject entry = item;
                            realm.b();
                            entry.c();
                            realm.m();
                            return;
                        }
                    }
            }
    }
