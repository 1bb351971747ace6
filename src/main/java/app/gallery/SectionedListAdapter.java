/*
 * Shows one of three row styles, chosen by kind: 0 binds NamedItem names into header rows, 1 binds
 * LabelItem labels into subtitle rows, and any other kind binds DetailItem title and detail into
 * two-line rows. As a SectionIndexer it takes section titles and start positions from the sections
 * map. getSections must run before getPositionForSection, because only getSections fills
 * sectionPositions. Rows get alternating background tints, which requires context to be set before
 * binding.
 */
package app.gallery;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SectionIndexer;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.WeakHashMap;

import app.R;
import app.list.ItemDiffBase;
import app.list.ListAdapterBase;
import app.list.ViewHolderBase;
import app.model.DetailItem;
import app.model.LabelItem;
import app.model.NamedItem;
import app.views.ViewSupport;
import app.views.ViewTints;

public final class SectionedListAdapter extends ListAdapterBase implements SectionIndexer {
    /**
     * Shared diff callbacks whose kinds 0, 1 and 2 line up with the adapter kinds of the same
     * number.
     */
    public static final ItemDiffCallback NAMED_ITEM_DIFF = new ItemDiffCallback(0);
    public static final ItemDiffCallback LABEL_ITEM_DIFF = new ItemDiffCallback(1);
    public static final ItemDiffCallback DETAIL_ITEM_DIFF = new ItemDiffCallback(2);
    public Context context;
    /**
     * Maps each section title (String) to its first row (Integer); the LinkedHashMap keeps
     * insertion order, so a title's index in getSections matches its index in sectionPositions.
     */
    public LinkedHashMap sections;
    public ArrayList sectionPositions;
    public Object extra;
    public final int kind;

    public SectionedListAdapter(ItemDiffBase callback, int kind) {
        super(callback);
        this.kind = kind;
    }

    @Override
    public final int getPositionForSection(int position) {
        switch (kind) {
            case 0:
                // Every kind reads the list that getSections last built, so an index outside it
                // throws IndexOutOfBoundsException.
                return (Integer) sectionPositions.get(position);
            case 1:
                return (Integer) sectionPositions.get(position);
            default:
                return (Integer) sectionPositions.get(position);
        }
    }

    @Override
    public final int getSectionForPosition(int position) {
        switch (kind) {
            case 0:
                // Every row maps to section 0, whatever the kind or position.
                return 0;
            case 1:
                return 0;
            default:
                return 0;
        }
    }

    @Override
    public final Object[] getSections() {
        switch (kind) {
            case 0:
                // Copies the map's values in the same order as its keys. With sections {"A"=0,
                // "B"=7}, this returns ["A","B"] and makes getPositionForSection(1) return 7.
                sectionPositions = new ArrayList(sections.values());

                // The keys must be Strings, or copying them into a String array throws
                // ArrayStoreException.
                return sections.keySet().toArray(new String[sections.size()]);
            case 1:
                sectionPositions = new ArrayList(sections.values());

                return sections.keySet().toArray(new String[sections.size()]);
            default:
                sectionPositions = new ArrayList(sections.values());

                return sections.keySet().toArray(new String[sections.size()]);
        }
    }

    @NonNull
    @Override
    public final ViewHolderBase onCreateViewHolder(@NonNull RecyclerView parent, int viewType) {
        switch (kind) {
            case 0: {
                // Kinds 0 and 1 share the one-text layout and differ only in holder class. Other
                // kinds use the two-text layout, whose secondary view DetailViewHolder needs.
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_one_text_item, parent, false);

                // Passes this adapter to the holder so its click listener can reach back to the
                // adapter.
                return new HeaderViewHolder(this, itemView);
            }
            case 1: {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_one_text_item, parent, false);

                return new SubtitleViewHolder(this, itemView);
            }
            default: {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_two_text_item, parent, false);

                return new DetailViewHolder(this, itemView);
            }
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull ViewHolderBase holder, int position) {
        switch (kind) {
            case 0: {
                HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
                NamedItem data = (NamedItem) getItem(position);
                headerHolder.titleView.setText(data.getName());
                View itemView = headerHolder.itemView;

                // Alternate row backgrounds.
                ColorStateList background = position % 2 == 0
                        ? context.getResources().getColorStateList(android.R.color.background_light)
                        : context.getResources().getColorStateList(R.color.light_blue);
                WeakHashMap viewMap = ViewSupport.viewMap;
                ViewTints.setBackgroundTint(itemView, background);

                return;
            }
            case 1: {
                SubtitleViewHolder subtitleHolder = (SubtitleViewHolder) holder;
                LabelItem data = (LabelItem) getItem(position);
                subtitleHolder.titleView.setText(data.getLabel());
                View itemView = subtitleHolder.itemView;

                ColorStateList background = position % 2 == 0
                        ? context.getResources().getColorStateList(android.R.color.background_light)
                        : context.getResources().getColorStateList(R.color.light_blue);
                WeakHashMap viewMap = ViewSupport.viewMap;
                ViewTints.setBackgroundTint(itemView, background);

                return;
            }
            default: {
                // For kinds other than 0 and 1 the holder and item must be the detail types, or
                // these casts throw ClassCastException.
                DetailViewHolder detailHolder = (DetailViewHolder) holder;
                DetailItem data = (DetailItem) getItem(position);
                detailHolder.titleView.setText(data.getTitle());
                // The detail string is shown as the subtitle; it is also the field
                // DETAIL_ITEM_DIFF uses to match items.
                String subtitle = data.getDetail();
                detailHolder.subtitleView.setText(subtitle);
                View itemView = detailHolder.itemView;

                ColorStateList background = position % 2 == 0
                        ? context.getResources().getColorStateList(android.R.color.background_light)
                        : context.getResources().getColorStateList(R.color.light_blue);
                WeakHashMap viewMap = ViewSupport.viewMap;
                ViewTints.setBackgroundTint(itemView, background);

                return;
            }
        }
    }
}
