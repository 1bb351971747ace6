/*
 * Holds the fixed set of views for one word page: the scroll content, the phonetic and action
 * cards, the favourite and note buttons, four action icons, and the texts for sentences, phonetic,
 * word and note. Everything is final and passed positionally, so the constructor arguments must
 * follow the field order.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** The views of a word detail page. */
public final class WordDetailBinding {
    /**
     * GlobalLayoutHandler registers on this view's tree observer and removes itself from it.
     */
    public final LinearLayout contentLayout;
    public final CardView phoneticCard;
    public final CardView actionCard;
    public final FloatingActionButton favoriteButton;
    public final FloatingActionButton noteButton;
    public final ImageView speakIcon;
    public final ImageView shareIcon;
    public final ImageView noteIcon;
    public final ImageView sentenceIcon;
    /**
     * WordEntry stores the word inside its sentences as "*"; this binding itself does no
     * substitution.
     */
    public final TextView sentencesText;
    public final TextView phoneticText;
    public final TextView wordText;
    public final TextView noteView;

    /**
     * Parameters of the same type sit side by side (two cards, two buttons, four icons, four
     * texts), so swapped arguments still compile; keep the order in step with the field list.
     */
    public WordDetailBinding(LinearLayout contentLayout, CardView phoneticCard, CardView actionCard,
            FloatingActionButton favoriteButton, FloatingActionButton noteButton, ImageView speakIcon,
            ImageView shareIcon, ImageView noteIcon, ImageView sentenceIcon, TextView sentencesText,
            TextView phoneticText, TextView wordText, TextView noteView) {
        this.contentLayout = contentLayout;
        this.phoneticCard = phoneticCard;
        this.actionCard = actionCard;
        this.favoriteButton = favoriteButton;
        this.noteButton = noteButton;
        this.speakIcon = speakIcon;
        this.shareIcon = shareIcon;
        this.noteIcon = noteIcon;
        this.sentenceIcon = sentenceIcon;
        this.sentencesText = sentencesText;
        this.phoneticText = phoneticText;
        this.wordText = wordText;
        this.noteView = noteView;
    }
}
