/*
 * Publishes four word lists as LiveData, each filled by load from the store opened at
 * construction. Every type passed to load is remembered, and the view model registers itself once
 * as a change listener on that store. When the store changes, onChange reloads every remembered
 * type. getStartPosition finds the detail pager's starting word in the loaded list, and onCleared
 * removes the listener.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


import io.realm.Realm;
import io.realm.RealmChangeListener;

import model.FavoriteEntry;
import model.NoteEntry;
import model.SearchHistoryEntry;
import model.WordEntry;
import model.WordListType;

/** The word lists, read from the store and read again whenever the store changes. */
public class WordViewModel extends ViewModel implements RealmChangeListener<Realm> {
    /**
     * Opened when the view model is created and kept for its whole life.
     */
    public DataSource database = DataSource.open();
    public final MutableLiveData<List> allWords = new MutableLiveData<>();
    public final MutableLiveData<List> favorites = new MutableLiveData<>();
    public final MutableLiveData<List> history = new MutableLiveData<>();
    public final MutableLiveData<List> notes = new MutableLiveData<>();
    /** The word the detail pager starts at. */
    public String startWord;
    /**
     * Each type appears at most once; these are the types onChange reloads.
     */
    private final List<WordListType> loaded = new ArrayList<>();
    /**
     * The store this view model is registered on, or null when it is registered nowhere.
     */
    private Realm listening;

    public void load(WordListType type) {
        // A null type is ignored, and nothing is remembered or registered for it.
        if (type == null) {
            return;
        }
        if (!loaded.contains(type)) {
            loaded.add(type);
        }
        Realm realm = (Realm) database.realm;
        // Registers only when not already listening to this store; onCleared first removes any
        // earlier registration, so at most one is active.
        if (listening != realm) {
            onCleared();
            realm.addChangeListener(this);
            listening = realm;
        }
        switch (type) {
            case ALL:
                // Publishes the query result itself, without copying or sorting it.
                allWords.setValue(realm.where(WordEntry.class).findAll());
                break;
            case FAV:
                favorites.setValue(realm.where(FavoriteEntry.class).findAll());
                break;
            case HISTORY:
                // newest first
                List<SearchHistoryEntry> entries = new ArrayList<>(realm.where(SearchHistoryEntry.class).findAll());
                // Larger timestamps come first; for example 100, 300 and 200 are published as 300,
                // 200, 100.
                Collections.sort(entries, (one, two) -> Long.compare(two.timestamp, one.timestamp));
                history.setValue(entries);
                break;
            // Covers NOTE, and any type not named above.
            default:
                notes.setValue(realm.where(NoteEntry.class).findAll());
        }
    }

    /** The position of startWord among all words, or 0 when it is not there. */
    public int getStartPosition() {
        // Before ALL is loaded the value is null, and the method returns 0.
        List words = allWords.getValue();
        for (int i = 0; words != null && i < words.size(); i++) {
            // Compares ignoring case, so "apple" finds "Apple". A null startWord never matches,
            // which gives 0.
            if (((WordEntry) words.get(i)).word.equalsIgnoreCase(startWord)) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public void onChange(Realm realm) {
        // Walks a copy of loaded, so the list load appends to is never the one being iterated.
        for (WordListType type : new ArrayList<>(loaded)) {
            load(type);
        }
    }

    @Override
    protected void onCleared() {
        // Also called from load before re-registering; setting listening to null makes a second
        // call do nothing.
        if (listening != null) {
            listening.removeChangeListener(this);
            listening = null;
        }
    }
}
