/*
 * Gives a row a string key that is separate from the text it shows.
 */
package app.model;

/** What a word row is keyed by. */
public interface KeyedItem {
    String getKey();
}
