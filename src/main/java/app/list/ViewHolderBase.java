/*
 * A common holder type for the app's list adapters. It adds nothing to RecyclerView.ViewHolder.
 */
package app.list;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewHolderBase extends RecyclerView.ViewHolder {
    protected ViewHolderBase(@NonNull View itemView) {
        super(itemView);
    }
}
