package app.ui.handlers;

import android.database.Cursor;

import com.brilelor.TeluguDictionary.activities.MainMenu;

import androidx.appcompat.widget.SearchView;

/** Popup callbacks bound to a {@code MainMenu} instance. */
public final class MainMenuHolder implements SearchView.OnSuggestionListener, SearchView.OnQueryTextListener {

    /** Target instance of the menu. */
    public final MainMenu menu;

    /**
     * Typing offers the dictionary's words that start with the text; picking one or submitting opens it.
     */
    public MainMenuHolder(MainMenu menu) {
        this.menu = menu;
    }

    @Override
    public final boolean onSuggestionSelect(int position) {
        return false;
    }

    @Override
    public final boolean onSuggestionClick(int position) {
        Cursor cursor = menu.suggestionsAdapter.getCursor();
        if (cursor == null || !cursor.moveToPosition(position)) {
            return false;
        }
        menu.openWordDetail(cursor.getString(cursor.getColumnIndexOrThrow("text")));
        return true;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        try (Cursor matches = menu.viewModel.suggestions(query)) {
            if (!matches.moveToFirst()) {
                return false;
            }
            menu.openWordDetail(matches.getString(matches.getColumnIndexOrThrow("text")));
            return true;
        }
    }

    @Override
    public final boolean onQueryTextChange(String text) {
        menu.suggestionsAdapter.changeCursor(menu.viewModel.suggestions(text));
        return true;
    }
}
