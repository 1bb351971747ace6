/*
 * Hands each pair DiffUtil compares for contents to consumePair, then reports them equal. As a
 * result, items that areItemsTheSame matches never produce a change notification.
 */
package app.list;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

/** Item callback whose items, once consumePair accepts them, count as having the same contents. */
public abstract class ItemDiffBase extends DiffUtil.ItemCallback<Object> {
    public abstract void consumePair(Object one, Object two);

    @Override
    public boolean areContentsTheSame(@NonNull Object one, @NonNull Object two) {
        consumePair(one, two);
        return true;
    }
}
