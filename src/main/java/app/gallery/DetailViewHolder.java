/*
 * Holds the views of a two-line list row and the adapter that created it. The constructor looks up
 * the primary and secondary text views once and puts a click listener tagged 5 on the whole row.
 */
package app.gallery;

import android.view.View;
import android.widget.TextView;

import app.R;
import app.clicks.TaggedClickListener;
import app.list.ViewHolderBase;

public final class DetailViewHolder extends ViewHolderBase {
    public final SectionedListAdapter adapter;
    public final TextView titleView;
    public final TextView subtitleView;

    public DetailViewHolder(SectionedListAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;

        // The listener gets this holder, not just the view, so a click can reach the adapter and
        // the holder's position.
        itemView.setOnClickListener(new TaggedClickListener(this, 5));
        titleView = (TextView) itemView.findViewById(R.id.primary_text);
        subtitleView = (TextView) itemView.findViewById(R.id.secondary_text);
    }
}
