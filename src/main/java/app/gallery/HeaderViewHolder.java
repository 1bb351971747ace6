/*
 * Holds the single title view of a header row and the adapter that created it. The constructor
 * looks the view up once and attaches a click listener tagged 3 to the row.
 */
package app.gallery;

import android.view.View;
import android.widget.TextView;

import app.R;
import app.clicks.TaggedClickListener;
import app.list.ViewHolderBase;

public final class HeaderViewHolder extends ViewHolderBase {
    public final SectionedListAdapter adapter;
    public final TextView titleView;

    public HeaderViewHolder(SectionedListAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;

        // The tag value 3 sets these clicks apart from subtitle rows (4) and detail rows (5),
        // which share the same listener class.
        itemView.setOnClickListener(new TaggedClickListener(this, 3));
        titleView = (TextView) itemView.findViewById(R.id.primary_text);
    }
}
