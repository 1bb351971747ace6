/*
 * Stores one dictionary word with its example sentences, phonetic text and favourite flag.
 */
package model;

import app.model.KeyedItem;

import io.realm.RealmObject;

/** One dictionary word; in sentences the word itself is written as "*". */
public class WordEntry extends RealmObject implements KeyedItem {
    public String word;
    public String sentences;
    public String phonetic;
    public boolean favorite;

    /**
     * The word text itself is the key.
     */
    @Override
    public String getKey() {
        return word;
    }
}
