/*
 * Looks up a view by id under a root view, returning null when the tree has no such id.
 */
package databinding;

import android.view.View;

public final class ViewBindings {
    /** The view with the id in root's tree, or null when there is none. */
    public static View f(View root, int id) {
        return root.findViewById(id);
    }
}
