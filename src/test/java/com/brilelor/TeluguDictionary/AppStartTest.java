/*
 * Walks the launch path end to end. It starts IntroActivity from a launcher intent and steps
 * through its slides. It then builds MainMenu from the very intent the intro started and checks
 * the word list. The show and print helpers assert nothing: they dump each screen's visible text
 * to standard output, so a failing run shows what a user would see.
 */
package com.brilelor.TeluguDictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilelor.TeluguDictionary.activities.IntroActivity;
import com.brilelor.TeluguDictionary.activities.MainMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherPassesTheIntroAndShowsTheWords() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.brilelor.TeluguDictionary", IntroActivity.class.getName());
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, launcher).setup().get();
        show(intro);
        // Two next clicks reach the last slide, where skip is offered; skip must start MainMenu
        // and finish the intro.
        intro.nextButton.performClick();
        intro.nextButton.performClick();
        intro.skipButton.performClick();
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(MainMenu.class.getName(), next.getComponent().getClassName());
        assertTrue(intro.isFinishing());

        MainMenu menu = Robolectric.buildActivity(MainMenu.class, next).setup().get();
        // Drains work posted during setup, such as the list's updates, before the adapter's count
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        show(menu);
        RecyclerView list = menu.findViewById(2131296699);
        assertEquals(13, list.getAdapter().getItemCount());
        // Compared in lower case, so the check holds however the first row capitalizes the word.
        assertEquals("apple", ((TextView) list.getChildAt(0).findViewById(R.id.primary_text)).getText().toString().toLowerCase());
    }

    /** Prints what the screen shows: its title and the text of every shown view, in layout order. */
    static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + activity.getTitle());
        print(activity.getWindow().getDecorView(), "");
    }

    /**
     * A depth-first walk. A view that is not VISIBLE is skipped together with its whole subtree,
     * each nesting level adds two spaces of indent, and TextViews with empty text print nothing.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
