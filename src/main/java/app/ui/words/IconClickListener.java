/*
 * One listener class serves all the word page's icons. It tells them apart by comparing the
 * clicked view with the binding's views, so the kind field plays no part in the choice.
 */
package app.ui.words;

import android.content.Intent;
import android.view.View;

/** The word page's icons: sentences and speak read aloud, note edits the note, share sends the word. */
public final class IconClickListener implements View.OnClickListener {
    public final WordDetailFragment fragment;
    public final int kind;

    public IconClickListener(WordDetailFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        String word = fragment.wordItem.word;
        // The sentences are read from the displayed text on each click, so they match what the
        // page shows.
        String sentences = fragment.binding.sentencesText.getText().toString();
        if (view == fragment.binding.noteIcon) {
            // The note icon reuses ActionClickListener's action 0, so both paths open the same
            // dialog.
            new ActionClickListener(fragment, 0).onClick(view);
        } else if (view == fragment.binding.shareIcon) {
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, word)
                    .putExtra(Intent.EXTRA_TEXT, word + "\n\n" + sentences);
            // The chooser lets the user pick the receiving app. The shared text is the word, a
            // blank line, then the sentences.
            view.getContext().startActivity(Intent.createChooser(send, word));
        } else if (fragment.listener != null) {
            // Any other icon speaks: the speak icon reads the word, and the rest read the
            // sentences. With no listener set, nothing happens.
            fragment.listener.speak(view == fragment.binding.speakIcon ? word : sentences);
        }
    }
}
