/*
 * TaggedClickListener takes getLabel as the word to open when a subtitle row is clicked.
 */
package app.model;

/** What a history row shows. */
public interface LabelItem {
    String getLabel();
}
