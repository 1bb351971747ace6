/*
 * Groups a word list's RecyclerView with the TextView that stands in for it when the list is
 * empty. The fields are final and set once in the constructor; kind is stored as given.
 */
package common;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** The views of a word list: the list and its empty-list text. */
public final class LayoutBinding {
    public final RecyclerView content;
    public final int kind;
    public final TextView emptyView;

    public LayoutBinding(RecyclerView content, int kind, TextView emptyView) {
        this.content = content;
        this.kind = kind;
        this.emptyView = emptyView;
    }
}
