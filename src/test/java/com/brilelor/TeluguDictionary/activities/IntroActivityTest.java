/*
 * Exercises IntroActivity's three-slide onboarding. It covers slide content and the image loaded
 * through ImageLoader, how next clicks and tab picks move the pager, and how the last slide swaps
 * next and the tabs for skip. The shown helper joins the visibilities of next, tabs and skip into
 * one string, so each state is a single comparison. The last test depends on skip leaving a
 * lasting mark, so that a later launch goes straight on to MainMenu.
 */
package com.brilelor.TeluguDictionary.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.imaging.FadeDrawable;
import app.imaging.ImageLoader;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {
    private static IntroActivity start() {
        return Robolectric.buildActivity(IntroActivity.class).setup().get();
    }

    private static String shown(IntroActivity intro) {
        return intro.nextButton.getVisibility() + " " + intro.tabLayout.getVisibility() + " " + intro.skipButton.getVisibility();
    }

    @Test
    public void slideShowsItsImageTitleAndDescription() throws InterruptedException {
        // Cleared so that the completed-task count read below belongs to a loader created during
        // this test.
        ImageLoader.singleton = null;
        IntroActivity intro = start();
        assertEquals(3, intro.viewPager.getAdapter().getCount());
        View page = intro.viewPager.getChildAt(0);
        assertEquals(intro.slides.get(0).title, ((TextView) page.findViewById(app.R.id.title_view)).getText().toString());
        assertEquals(intro.slides.get(0).description, ((TextView) page.findViewById(app.R.id.subtitle_view)).getText().toString());
        // the image is decoded on the loader's pool, then set on the main thread
        while (ImageLoader.singleton.dispatcher.executor.getCompletedTaskCount() < intro.viewPager.getChildCount()) {
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((ImageView) page.findViewById(app.R.id.image_view)).getDrawable() instanceof FadeDrawable);
    }

    @Test
    public void nextMovesOnAndTheLastSlideShowsSkip() {
        IntroActivity intro = start();
        // The order is next, tabs, skip: the first slide shows next and tabs and hides skip.
        assertEquals(View.VISIBLE + " " + View.VISIBLE + " " + View.GONE, shown(intro));
        intro.nextButton.performClick();
        assertEquals(1, intro.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE + " " + View.VISIBLE + " " + View.GONE, shown(intro));
        intro.nextButton.performClick();
        assertEquals(2, intro.viewPager.getCurrentItem());
        // On the last slide, next and tabs go INVISIBLE (keeping their space) while skip becomes
        // VISIBLE.
        assertEquals(View.INVISIBLE + " " + View.INVISIBLE + " " + View.VISIBLE, shown(intro));
    }

    @Test
    public void pickingTheLastTabShowsSkip() {
        IntroActivity intro = start();
        // Picking a tab must move the pager and apply the same button rule as next.
        intro.tabLayout.getTabAt(2).select();
        assertEquals(2, intro.viewPager.getCurrentItem());
        assertEquals(View.INVISIBLE + " " + View.INVISIBLE + " " + View.VISIBLE, shown(intro));
    }

    @Test
    public void afterSkipLaterLaunchesGoStraightToTheMainScreen() {
        start().skipButton.performClick();
        IntroActivity again = start();
        // The second launch, after skip, finishes at once and forwards to MainMenu.
        assertTrue(again.isFinishing());
        assertEquals(MainMenu.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
