/*
 * Holds the single text view of a subtitle row and the adapter that created it. The constructor
 * looks the view up once and attaches a click listener tagged 4 to the whole row.
 */
package app.gallery;

import android.view.View;
import android.widget.TextView;

import app.R;
import app.clicks.TaggedClickListener;
import app.list.ViewHolderBase;

public final class SubtitleViewHolder extends ViewHolderBase {
    public final SectionedListAdapter adapter;
    public final TextView titleView;

    public SubtitleViewHolder(SectionedListAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;

        // The holder, not the view, is passed so the listener can reach this holder's adapter.
        itemView.setOnClickListener(new TaggedClickListener(this, 4));
        titleView = (TextView) itemView.findViewById(R.id.primary_text);
    }
}
