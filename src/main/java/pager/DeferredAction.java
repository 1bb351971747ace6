/*
 * Shows the shared interstitial over a word pager when run.
 */
package pager;

import com.brilelor.TeluguDictionary.activities.WordDetailActivity;

/** Shows the loaded interstitial over the word pages. */
public final class DeferredAction implements Runnable {
    public final WordDetailActivity activity;
    public final int kind;

    public DeferredAction(WordDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Skips the show when no ad is held or the activity is finishing, so a late run after
        // leaving the pager does nothing.
        if (WordDetailActivity.interstitialAd != null && !activity.isFinishing()) {
            WordDetailActivity.interstitialAd.show(activity);
        }
    }
}
