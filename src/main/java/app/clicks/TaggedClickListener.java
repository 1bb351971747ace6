/*
 * Turns a click in the sectioned list into the clicked row's word and passes it to the FragmentRef
 * stored in the adapter's extra field. The tag fixed at construction decides which holder class
 * the holder is cast to and which item interface supplies the word. A tag that does not match the
 * holder's real class throws ClassCastException on the first click.
 */
package app.clicks;

import android.view.View;

import app.gallery.DetailViewHolder;
import app.gallery.HeaderViewHolder;
import app.gallery.SectionedListAdapter;
import app.gallery.SubtitleViewHolder;
import app.list.ViewHolderBase;
import app.model.DetailItem;
import app.model.LabelItem;
import app.model.NamedItem;
import app.ui.words.FragmentRef;

/** Row click: opens the row's word through the list fragment's activity. Tag 3 header, 4 subtitle, 5 detail rows. */
public final class TaggedClickListener implements View.OnClickListener {
    public final ViewHolderBase holder;
    public final int tag;

    public TaggedClickListener(ViewHolderBase holder, int tag) {
        this.holder = holder;
        this.tag = tag;
    }

    @Override
    public final void onClick(View view) {
        // -1 is RecyclerView.NO_POSITION, meaning the holder is being removed or a layout is
        // pending, so there is no item to read.
        int position = holder.getAdapterPosition();
        if (position == -1) {
            return;
        }
        SectionedListAdapter adapter;
        String word;
        // Example: tag 4 casts to SubtitleViewHolder and uses getLabel(). Every tag other than 3
        // or 4 takes the detail-row path.
        switch (tag) {
            case 3:
                adapter = ((HeaderViewHolder) holder).adapter;
                word = ((NamedItem) adapter.getCurrentList().get(position)).getName();
                break;
            case 4:
                adapter = ((SubtitleViewHolder) holder).adapter;
                word = ((LabelItem) adapter.getCurrentList().get(position)).getLabel();
                break;
            default:
                adapter = ((DetailViewHolder) holder).adapter;
                word = ((DetailItem) adapter.getCurrentList().get(position)).getTitle();
        }
        ((FragmentRef) adapter.extra).openWordDetail(word);
    }
}
