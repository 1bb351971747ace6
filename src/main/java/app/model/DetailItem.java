/*
 * TaggedClickListener takes getTitle as the word to open when a detail row is clicked.
 */
package app.model;

/** What a two-line row shows: a title and its detail. */
public interface DetailItem {
    String getTitle();

    String getDetail();
}
