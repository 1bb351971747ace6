/*
 * Shows WordEntry items as one-text rows and sends a tapped row's word to fragmentRef. The
 * inherited ListAdapter holds the current items. onBindViewHolder reads the word at the bound
 * position. Each WordHolder listens on its own row and looks its item up again when clicked.
 * fragmentRef is dereferenced without a null check, so it must be set before any row can be
 * tapped.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brilelor.TeluguDictionary.R;

import app.gallery.ItemDiffCallback;
import app.list.ItemDiffBase;
import app.list.ListAdapterBase;
import app.list.ViewHolderBase;
import app.ui.words.FragmentRef;

import model.WordEntry;

/** The all-words list: one row per word; a tap opens the word. */
public final class WordAdapter extends ListAdapterBase {
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(3);
    public Context context;
    public FragmentRef fragmentRef;

    public WordAdapter(ItemDiffBase callback) {
        super(callback);
    }

    @Override
    public ViewHolderBase onCreateViewHolder(@NonNull RecyclerView parent, int viewType) {
        // The parent is passed so the row layout's params resolve against it, and attachToRoot is
        // false because RecyclerView attaches the row itself.
        return new WordHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_one_text_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderBase holder, int position) {
        ((WordHolder) holder).text.setText(((WordEntry) getItem(position)).word);
    }

    final class WordHolder extends ViewHolderBase implements View.OnClickListener {
        final TextView text;

        WordHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.primary_text);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read at click time, not captured at bind time, so a row moved by a
            // list update opens the word it now shows. NO_POSITION during removal or a pending
            // layout is ignored.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                // getItem here is the enclosing adapter's method, reached from the inner holder
                // class.
                fragmentRef.openWordDetail(((WordEntry) getItem(position)).word);
            }
        }
    }
}
