/*
 * Handles the intro screen's buttons. Index 0 advances the pager one slide and, on reaching the
 * last slide, swaps the next button and tab indicator for an animated skip button. Any other index
 * opens MainMenu, records in shared preferences that the intro was opened, and finishes the intro.
 */
package app.ui.handlers;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.brilelor.TeluguDictionary.R;
import com.brilelor.TeluguDictionary.activities.IntroActivity;
import com.brilelor.TeluguDictionary.activities.MainMenu;

/** Listeners attached with {@code IntroActivity} views. */
public final class IntroClickListener implements View.OnClickListener {
    /** Selects the action: 0 moves to the next slide, anything else leaves the intro. */
    public final int index;

    /** Instance of the host. */
    public final IntroActivity activity;

    public IntroClickListener(IntroActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        IntroActivity activity = this.activity;
        switch(index) {
            case 0:
                // Re-reads the pager position first, so a swipe since the last click is taken into
                // account.
                activity.currentPage = activity.viewPager.getCurrentItem();
                if (activity.currentPage < activity.slides.size()) {
                    activity.viewPager.setCurrentItem(++activity.currentPage);
                }
                // With 4 slides, a click on index 2 moves to index 3, which equals size minus 1,
                // so the skip button appears.
                if (activity.currentPage == (activity.slides.size() - 1)) {
                    activity.nextButton.setVisibility(View.INVISIBLE);
                    activity.tabLayout.setVisibility(View.INVISIBLE);
                    activity.skipButton.setVisibility(View.VISIBLE);
                    activity.skipButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.skip_apear_animaation));
                }
                return;
            default:
                activity.startActivity(new Intent(activity, MainMenu.class));
                // Mode 0 is MODE_PRIVATE; apply writes the isOpened flag asynchronously, without
                // blocking the click.
                SharedPreferences.Editor editor = activity.getApplicationContext().getSharedPreferences("udahTampil", 0).edit();
                editor.putBoolean("isOpened", true);
                editor.apply();
                activity.finish();
        }
    }
}
