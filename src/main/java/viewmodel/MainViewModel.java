/*
 * Serves search suggestions as a cursor by scanning every stored word for a case-insensitive
 * prefix match. The dataSource field must be assigned before suggestions is called, because
 * nothing here sets it.
 */
package viewmodel;

import android.database.Cursor;
import android.database.MatrixCursor;

import androidx.lifecycle.ViewModel;


import io.realm.Realm;

import model.WordEntry;

/** The main screen's data: the search suggestions. */
public class MainViewModel extends ViewModel {
    public DataSource dataSource;

    /** The words that start with the typed text, ignoring case, as rows (_id, text). */
    public Cursor suggestions(String query) {
        // Columns are "_id" and "text"; cursor adapters need an "_id" column.
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "text"});
        // A null query counts as empty; otherwise the query is trimmed and lowercased, so "  Ap"
        // becomes "ap".
        String prefix = query == null ? "" : query.trim().toLowerCase();
        // A blank query returns an empty cursor rather than every word.
        if (prefix.isEmpty()) {
            return cursor;
        }
        // Reads all words on each call and compares them one by one, so the cost grows with the
        // dictionary size.
        for (WordEntry entry : ((Realm) dataSource.realm).where(WordEntry.class).findAll()) {
            // Lowercases the word the same way as the prefix, so "ap" matches "Apple" and "APT".
            if (entry.word.toLowerCase().startsWith(prefix)) {
                // The row count so far serves as the id, giving 0, 1, 2 and so on in match order.
                cursor.addRow(new Object[]{cursor.getCount(), entry.word});
            }
        }
        return cursor;
    }
}
