/*
 * Stores one favourite word's text in the store and exposes it as the item's name.
 */
package model;

import app.model.NamedItem;

import io.realm.RealmObject;

/** A favourite word. */
public class FavoriteEntry extends RealmObject implements NamedItem {
    public String text;

    public String getText() {
        return text;
    }

    /**
     * Returns the same field as getText.
     */
    @Override
    public String getName() {
        return text;
    }
}
