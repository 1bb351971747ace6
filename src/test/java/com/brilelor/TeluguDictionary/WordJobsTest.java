/*
 * Runs the dictionary's user jobs through real activities under Robolectric: opening a word's
 * pager, moving between words, toggling favourites, writing notes, swiping rows off the main
 * screen's lists, speaking, sharing and counting page changes for the interstitial. The static
 * helpers at the bottom are shared with WordPageRulesTest. open and menu build an activity and
 * drain the main looper, page picks the fragment the pager shows, and rows waits for a list's
 * off-thread diff before reading its laid-out children. The assertions rely on the dictionary's
 * order (apple first, water last, door after cat) and on history listing the newest visit first.
 */
package com.brilelor.TeluguDictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brilelor.TeluguDictionary.activities.MainMenu;
import com.brilelor.TeluguDictionary.activities.WordDetailActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.ui.words.WordDetailFragment;
import interstitial.InterstitialAdUnit;
import io.realm.Realm;
import us.com.realm.App;

/** The word jobs as a user runs them from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class WordJobsTest {
    /**
     * Interstitial state lives in statics that outlast each test, so it is cleared before every
     * test; otherwise job17's count would depend on which tests ran earlier.
     */
    @Before
    public void resetStatics() {
        WordDetailActivity.interstitialAd = null;
        App.interstitialCounter = 0;
    }

    @Test
    public void job3_tappingAWordOfTheListOpensItsDetail() {
        MainMenu menu = menu();
        RecyclerView list = list(menu, 13);
        // Index 2 of the shared word list is cat.
        list.getChildAt(2).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(WordDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("cat", next.getStringExtra("WORD"));
    }

    @Test
    public void job5_pagerStartsAtTheWordShowsItMovesAndRecordsHistory() {
        WordDetailActivity detail = open("cat");
        WordDetailFragment page = page(detail);
        assertEquals("cat", page.binding.wordText.getText().toString());
        assertEquals("1: The cat sleeps on the mat.\n2: Our cat drinks milk.", text(page.binding.sentencesText));
        assertEquals("పిల్లి", page.binding.phoneticText.getText().toString());
        assertEquals(View.VISIBLE, page.binding.phoneticCard.getVisibility());
        // The idle() after each click lets the page change and its history write run before the
        // new page is read.
        detail.binding.nextButton.performClick();
        idle();
        assertEquals("door", page(detail).binding.wordText.getText().toString());
        MainMenu menu = menu();
        // History lists the newest visit first: cat was opened, then door, so it reads door, cat.
        assertEquals("[door, cat]", rows(showList(menu, menu::showHistory), 2));
        detail.binding.previousButton.performClick();
        idle();
        assertEquals("cat", page(detail).binding.wordText.getText().toString());
        // the ends: no previous on the first word, no next on the last
        assertEquals(View.GONE, open("apple").binding.previousButton.getVisibility());
        WordDetailActivity last = open("water");
        assertEquals(View.GONE, last.binding.nextButton.getVisibility());
        assertEquals(View.VISIBLE, last.binding.previousButton.getVisibility());
    }

    @Test
    public void job6_favouriteToggleListAndSwipe() {
        WordDetailActivity detail = open("door");
        View button = page(detail).binding.favoriteButton;
        MainMenu menu = menu();
        RecyclerView list = showList(menu, menu::showFavourites);
        // With no favourites yet, the empty-state text is showing.
        assertEquals(View.VISIBLE, emptyView(menu).getVisibility());
        button.performClick();
        idle();
        // The icon is read back as its drawable's resource id; the two ids in this test alternate
        // as the word is added and removed.
        assertEquals(2131165393, icon(detail));
        assertEquals("[door]", rows(list, 1));
        assertEquals(View.GONE, emptyView(menu).getVisibility());
        button.performClick();
        idle();
        assertEquals(2131165392, icon(detail));
        assertEquals("[]", rows(list, 0));
        button.performClick();
        idle();
        assertEquals("[door]", rows(list, 1));
        // The swipe must remove the favourite from the store, not just the row, as the later tap
        // on the open page shows.
        swipe(list, 0);
        assertEquals("[]", rows(list, 0));
        assertEquals(View.VISIBLE, emptyView(menu).getVisibility());
        // the page still open follows the store: the next tap adds the word again
        button.performClick();
        idle();
        assertEquals(2131165393, icon(detail));
        assertEquals("[door]", rows(list, 1));
    }

    @Test
    public void job7_noteAddEditListAndSwipe() {
        WordDetailActivity detail = open("door");
        WordDetailFragment page = page(detail);
        // The first dialog opens empty and the second opens with the saved note, so saving again
        // replaces the note rather than adding one.
        note(page, "", "Shut it");
        assertEquals("Shut it", page.binding.noteView.getText().toString());
        assertEquals(View.VISIBLE, page.binding.noteView.getVisibility());
        note(page, "Shut it", "Lock it");
        assertEquals("Lock it", page.binding.noteView.getText().toString());
        MainMenu menu = menu();
        RecyclerView list = showList(menu, menu::showNotes);
        assertEquals("[door: Lock it]", rows(list, 1));
        swipe(list, 0);
        assertEquals("[]", rows(list, 0));
    }

    @Test
    public void job8_historyListAndSwipeDeletesTheSwipedRow() {
        // cat, then door, then back to cat makes three history rows, since each visit is recorded
        // separately.
        WordDetailActivity detail = open("cat");
        detail.binding.nextButton.performClick();
        idle();
        detail.binding.previousButton.performClick();
        idle();
        MainMenu menu = menu();
        RecyclerView list = showList(menu, menu::showHistory);
        assertEquals("[cat, door, cat]", rows(list, 3));
        // Swiping row 0 removes only the newest cat visit and keeps the older cat row.
        swipe(list, 0);
        assertEquals("[door, cat]", rows(list, 2));
    }

    @Test
    public void job9_speakSaysTheWordWithTheAnimation() {
        WordDetailActivity detail = open("door");
        // The test reports a successful init itself, so the engine counts as ready before the
        // speak icon is tapped.
        shadowOf(detail.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        page(detail).binding.speakIcon.performClick();
        idle();
        assertEquals("door", shadowOf(detail.tts).getLastSpokenText());
        View animation = detail.findViewById(R.id.speak_animation);
        assertEquals(View.VISIBLE, animation.getVisibility());
        // Advancing the looper's clock by two seconds lets the delayed hide run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, animation.getVisibility());
    }

    @Test
    public void job10_shareSendsTheWordAndItsSentences() {
        WordDetailActivity detail = open("door");
        page(detail).binding.shareIcon.performClick();
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the word, a blank line, then each numbered sentence followed by a
        // newline.
        assertEquals("door\n\n1: Please close the door.\n2: Someone is knocking on the door.\n",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void job17_everyThirdPageChangeShowsTheInterstitial() {
        WordDetailActivity detail = open("cat"); // the start page is the first change
        InterstitialAdUnit ad = WordDetailActivity.interstitialAd;
        // Counting the start page, this click makes the second change, so the ad stays unshown;
        // the next click is the third.
        detail.binding.nextButton.performClick();
        idle();
        assertFalse(ad.shown);
        detail.binding.nextButton.performClick();
        idle();
        assertTrue(ad.shown);
        // Once shown, the ad unit is replaced by a fresh one in the static field.
        assertNotSame(ad, WordDetailActivity.interstitialAd);
    }

    @Test
    public void dataKept_favouritesNotesAndHistoryOutliveARestart() {
        WordDetailActivity detail = open("book");
        page(detail).binding.favoriteButton.performClick();
        note(page(detail), "", "Read it");
        // Realm.init runs again to act as an app restart; a main screen built afterwards must
        // still list the saved book entries.
        Realm.init(RuntimeEnvironment.getApplication());
        MainMenu menu = menu();
        assertEquals("[book]", rows(showList(menu, menu::showFavourites), 1));
        assertEquals("[book]", rows(showList(menu, menu::showHistory), 1));
        assertEquals("[book: Read it]", rows(showList(menu, menu::showNotes), 1));
    }

    /**
     * Posted main-thread work runs only when the test drains the looper, so every action that
     * posts work is followed by a call to this.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static MainMenu menu() {
        MainMenu menu = Robolectric.buildActivity(MainMenu.class,
                new Intent(RuntimeEnvironment.getApplication(), MainMenu.class)).setup().get();
        idle();
        return menu;
    }

    /**
     * Passes the word in the WORD extra, as the list and search do, and drains the looper so the
     * pager has settled on that word before returning.
     */
    static WordDetailActivity open(String word) {
        WordDetailActivity detail = Robolectric.buildActivity(WordDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WordDetailActivity.class).putExtra("WORD", word)).setup().get();
        idle();
        return detail;
    }

    /** The page the pager shows. */
    static WordDetailFragment page(WordDetailActivity detail) {
        ViewPager pager = (ViewPager) detail.binding.viewPager;
        // Asks the adapter for the item at the pager's current position and casts it to the word
        // page.
        return (WordDetailFragment) detail.adapter.instantiateItem(pager, pager.getCurrentItem());
    }

    /** Opens one of the main screen's lists and lays it out once its adapter holds count rows. */
    static RecyclerView showList(MainMenu menu, Runnable show) {
        // show is one of MainMenu's section switches; after it runs and the looper drains, the
        // shown list is found by the recycler_view id.
        show.run();
        idle();
        return menu.findViewById(R.id.recycler_view);
    }

    static RecyclerView list(MainMenu menu, int count) {
        return await(menu.findViewById(R.id.recycler_view), count);
    }

    /** Waits for the list's diff, which runs off the main thread, then lays the list out. */
    static RecyclerView await(RecyclerView list, int count) {
        // Polls up to 200 times, 5 ms apart (about one second in all), draining the looper each
        // round so the diff's result can be posted back. If the count never matches, the loop
        // falls through and the caller's assertion reports the rows it did find.
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() != count; i++) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
        // Measuring and laying out at a fixed 480 by 800 makes the list bind child views for its
        // rows, which rows then reads; only rows that fit in that height are created.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    /** The rows a list shows: "word" or "word: note". */
    static String rows(RecyclerView list, int count) {
        await(list, count);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // A row without a secondary text view prints the word alone; a note row adds ": " and
            // the note.
            TextView second = list.getChildAt(i).findViewById(R.id.secondary_text);
            rows.add(text(list.getChildAt(i).findViewById(R.id.primary_text)) + (second == null ? "" : ": " + text(second)));
        }
        return rows.toString();
    }

    static String text(TextView view) {
        // Trimmed, so surrounding spaces or newlines in the view's text do not affect comparisons.
        return view.getText().toString().trim();
    }

    static View emptyView(MainMenu menu) {
        return menu.findViewById(R.id.text_empty);
    }

    static int icon(WordDetailActivity detail) {
        // The shadow drawable records the resource id it was created from, which gives a plain int
        // to compare.
        return shadowOf(page(detail).binding.favoriteButton.getDrawable()).getCreatedFromResId();
    }

    /** Swipes a row away through the list's ItemTouchHelper callback. */
    static void swipe(RecyclerView list, int position) {
        try {
            // The helper's callback is in a private field, so it is read by reflection. The helper
            // itself is found among the list's item decorations.
            Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
            callback.setAccessible(true);
            for (int i = 0; i < list.getItemDecorationCount(); i++) {
                // Calls onSwiped with LEFT for the row at the position, just as a finished swipe
                // would, without simulating the gesture.
                if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                    ((ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(i)))
                            .onSwiped(list.findViewHolderForAdapterPosition(position), ItemTouchHelper.LEFT);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Drains the looper so the deletion and the list update posted by the callback run before
        // the caller reads rows.
        idle();
    }

    /** Opens the note dialog, checks what it starts with, types a note and presses OK. */
    static void note(WordDetailFragment page, String before, String after) {
        page.binding.noteButton.performClick();
        idle();
        // The latest dialog is the one the note button just opened, and its custom view must be
        // the EditText itself for the cast to hold.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText input = (EditText) shadowOf(dialog).getView();
        assertEquals(before, input.getText().toString());
        input.setText(after);
        // OK saves the typed text; draining the looper lets the page refresh its note view.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }
}
