/*
 * Checks the word page's display rules using WordJobsTest's helpers. These rules are sentence
 * numbering, hiding the phonetic card when there is no phonetic text, opening the requested word
 * whatever its case, and showing a favourite and a note that were stored before the page opened.
 * The private store helper writes entries into the default Realm, so that a page built afterwards
 * reads them.
 */
package com.brilelor.TeluguDictionary;

import static com.brilelor.TeluguDictionary.WordJobsTest.icon;
import static com.brilelor.TeluguDictionary.WordJobsTest.open;
import static com.brilelor.TeluguDictionary.WordJobsTest.page;
import static com.brilelor.TeluguDictionary.WordJobsTest.text;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.brilelor.TeluguDictionary.activities.WordDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ui.words.WordDetailFragment;
import io.realm.Realm;
import model.FavoriteEntry;
import model.NoteEntry;
import model.WordEntry;

/** The rules a word page rests on: numbering, the phonetic card, and what the store holds for the word. */
@RunWith(RobolectricTestRunner.class)
public class WordPageRulesTest {
    @Test
    public void sentencesAreNumberedAndAnEmptyPhoneticHidesItsCard() {
        WordDetailFragment idea = page(open("idea"));
        assertEquals("1: That is a good idea.\n2: He had an idea for the school play.\n3: Share your idea with the class.",
                text(idea.binding.sentencesText));
        // idea has no phonetic text, so its card is gone rather than shown empty.
        assertEquals(View.GONE, idea.binding.phoneticCard.getVisibility());
        // text without a full stop is shown as it is
        WordEntry entry = new WordEntry();
        entry.word = "zoo";
        // The * is replaced by the word; the one sentence has no full stop to split on, so it
        // comes back unnumbered.
        entry.sentences = "We went to the *";
        store(entry);
        assertEquals("We went to the zoo", text(page(open("zoo")).binding.sentencesText));
    }

    @Test
    public void pageOpensAtTheWordInAnyCaseWithItsStoredFavouriteAndNote() {
        FavoriteEntry favourite = new FavoriteEntry();
        favourite.text = "moon";
        NoteEntry note = new NoteEntry();
        note.word = "moon";
        note.note = "Look up";
        store(favourite, note);
        // Upper-case MOON still opens moon, and both the favourite icon and the note come from the
        // entries stored just above.
        WordDetailActivity detail = open("MOON");
        WordDetailFragment moon = page(detail);
        assertEquals("moon", text(moon.binding.wordText));
        assertEquals(2131165393, icon(detail));
        assertEquals("Look up", text(moon.binding.noteView));
        assertEquals(View.VISIBLE, moon.binding.noteView.getVisibility());
        // a word the dictionary lacks opens the first page
        assertEquals("apple", text(page(open("zebra")).binding.wordText));
    }

    /**
     * Passes each object to G on the default Realm instance, calling b first and m last; the tests
     * need the entries to be readable by a page opened afterwards.
     */
    private static void store(io.realm.RealmObject... objects) {
        Realm realm = Realm.getDefaultInstance();
        realm.b();
        for (io.realm.RealmObject object : objects) {
            realm.G(object);
        }
        realm.m();
    }
}
