/*
 * Narrows the holder-creation callback to a RecyclerView parent. Subclasses must implement that
 * overload, and the final ViewGroup override forwards to it.
 */
package app.list;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

/** ListAdapter whose rows are created for the RecyclerView that holds them. */
public abstract class ListAdapterBase extends ListAdapter<Object, ViewHolderBase> {
    protected ListAdapterBase(@NonNull ItemDiffBase callback) {
        super(callback);
    }

    public abstract ViewHolderBase onCreateViewHolder(@NonNull RecyclerView parent, int viewType);

    @NonNull
    @Override
    public final ViewHolderBase onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView passes itself as the parent when it asks for a holder, so the cast holds
        // for any adapter set on a RecyclerView.
        return onCreateViewHolder((RecyclerView) parent, viewType);
    }
}
