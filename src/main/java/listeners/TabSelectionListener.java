/*
 * Watches the intro activity's tabs. When the last slide's tab is selected, it hides the next
 * button and the tab strip, then reveals the skip button with an entrance animation. It reads the
 * activity's slides, buttons and tab layout directly, so these must be set before any tab is
 * selected.
 */
package listeners;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.brilelor.TeluguDictionary.R;
import com.brilelor.TeluguDictionary.activities.IntroActivity;
import com.google.android.material.tabs.TabLayout;

/** The intro's tabs: reaching the last slide hides next and the tabs and shows skip. */
public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final IntroActivity activity;
    public final int kind;

    public TabSelectionListener(IntroActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // The last index is size minus one; with three slides only position 2 matches, and with no
        // slides nothing can match.
        if (tab.getPosition() == activity.slides.size() - 1) {
            activity.nextButton.setVisibility(View.INVISIBLE);
            activity.tabLayout.setVisibility(View.INVISIBLE);
            activity.skipButton.setVisibility(View.VISIBLE);
            // The view is made visible first so that the animation is seen.
            activity.skipButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.skip_apear_animaation));
        }
    }

    /**
     * Nothing here restores next or the tabs, so once hidden they stay hidden while this listener
     * is all that changes them.
     */
    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
