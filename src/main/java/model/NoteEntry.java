/*
 * Stores a user's note for a word and exposes the word and note as a title and detail pair.
 */
package model;

import app.model.DetailItem;

import io.realm.RealmObject;

/** The user's note on a word. */
public class NoteEntry extends RealmObject implements DetailItem {
    public String word;
    public String note;

    public String getWord() {
        return word;
    }

    public String getNote() {
        return note;
    }

    /**
     * The title is the word and the detail is the note, both returned as stored, including null.
     */
    @Override
    public String getTitle() {
        return word;
    }

    @Override
    public String getDetail() {
        return note;
    }
}
