/*
 * Stores a viewed word with a millisecond time; WordViewModel sorts the history by this time,
 * newest first.
 */
package model;

import app.model.LabelItem;

import io.realm.RealmObject;

/** A word the user viewed, with the time in milliseconds. */
public class SearchHistoryEntry extends RealmObject implements LabelItem {
    public String text;
    public long timestamp;

    public SearchHistoryEntry() {
    }

    /**
     * Ignores its argument and leaves text null and timestamp 0, the same as the no-argument
     * constructor.
     */
    public SearchHistoryEntry(int unused) {
    }

    public String getText() {
        return text;
    }

    @Override
    public String getLabel() {
        return text;
    }
}
