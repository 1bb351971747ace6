/*
 * TaggedClickListener takes getName as the word to open when a header row is clicked.
 */
package app.model;

/** What a favourite row shows. */
public interface NamedItem {
    String getName();
}
