/*
 * Handles three actions on a word page, chosen by the action code: editing the note in a dialog,
 * speaking the word through fragment.listener, and toggling the favourite. Notes and favourites
 * are Realm objects matched by word text. Each change is made between realm.b() and realm.m(), and
 * the fragment's shown state is updated afterwards.
 */
package app.ui.words;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.brilelor.TeluguDictionary.R;

import io.realm.Realm;

import model.FavoriteEntry;
import model.NoteEntry;
import model.WordEntry;

/** The word page's actions: 0 edits the note, 1 (the action card) speaks the word, 2 toggles the favourite. */
public final class ActionClickListener implements View.OnClickListener {
    public final WordDetailFragment fragment;
    public final int action;

    public ActionClickListener(WordDetailFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        WordEntry entry = fragment.wordItem;
        // The Realm is fetched from the fragment's view model on every click rather than kept in a
        // field.
        Realm realm = (Realm) fragment.viewModel.database.realm;
        switch (action) {
            case 0: {
                EditText input = new EditText(view.getContext());
                // The dialog starts from the fragment's noteText, not from a fresh read of the
                // stored note.
                input.setText(fragment.noteText);
                // On OK the input is trimmed before saving, so a note made only of spaces counts
                // as empty and deletes any stored note.
                new AlertDialog.Builder(view.getContext())
                        .setTitle(entry.word)
                        .setView(input)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> saveNote(realm, entry.word, input.getText().toString().trim()))
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
                return;
            }
            case 1:
                // Speaking needs a listener; when none is set the tap does nothing.
                if (fragment.listener != null) {
                    fragment.listener.speak(entry.word);
                }
                return;
            default: {
                // The favourite row whose text equals the word is looked up before any change is
                // made.
                FavoriteEntry favorite = realm.where(FavoriteEntry.class).b(2, "text", entry.word).d();
                realm.b();
                // An existing favourite goes through favorite.c(). Otherwise a new FavoriteEntry
                // carrying the word's text is passed to realm.G.
                if (favorite != null) {
                    favorite.c();
                } else {
                    favorite = new FavoriteEntry();
                    favorite.text = entry.word;
                    realm.G(favorite);
                }
                realm.m();
                // The flag is recomputed by querying again after the change, not by inverting it,
                // so entry.favorite and the icon follow what the store holds.
                entry.favorite = realm.where(FavoriteEntry.class).b(2, "text", entry.word).d() != null;
                fragment.binding.favoriteButton.setImageResource(entry.favorite ? R.drawable.ic_favourite_on : R.drawable.ic_favourite_off);
            }
        }
    }

    /** Stores the note of a word; an empty note deletes it. */
    private void saveNote(Realm realm, String word, String text) {
        NoteEntry note = realm.where(NoteEntry.class).b(1, "word", word).d();
        realm.b();
        // Three cases. Empty text with a stored note passes the note to c(). Text with a stored
        // note overwrites it. Text with no stored note creates a new NoteEntry.
        if (text.isEmpty()) {
            if (note != null) {
                note.c();
            }
        } else if (note != null) {
            note.note = text;
        } else {
            note = new NoteEntry();
            note.word = word;
            note.note = text;
            realm.G(note);
        }
        realm.m();
        // noteText is updated so the next dialog opens with the saved text, and updateNote then
        // refreshes the page.
        fragment.noteText = text;
        fragment.updateNote();
    }
}
