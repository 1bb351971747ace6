/*
 * Inflates the home layout and makes this fragment the listener of its three cards. On a click it
 * passes the card's index in CARDS to the activity, which must implement WordListCallbacks or the
 * cast throws.
 */
package app.ui.words;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brilelor.TeluguDictionary.R;

import g0.q_2;

/** The home screen: one card per section; a card opens its section through the activity. */
public class HomeFragment extends q_2 implements View.OnClickListener {
    private static final int[] CARDS = {R.id.card_all_words, R.id.card_favourites, R.id.card_rate};

    @Override
    public final View x(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        for (int card : CARDS) {
            view.findViewById(card).setOnClickListener(this);
        }
        return view;
    }

    @Override
    public final void onClick(View card) {
        // The index in CARDS is the section number: all words 0, favourites 1, rate 2. Reordering
        // the array changes which section each card opens.
        for (int pos = 0; pos < CARDS.length; pos++) {
            if (CARDS[pos] == card.getId()) {
                ((WordListCallbacks) requireActivity()).openSection(pos);
            }
        }
    }
}
