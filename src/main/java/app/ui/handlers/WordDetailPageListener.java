/*
 * Reacts to page selections in WordDetailActivity's pager. It shows or hides the previous and next
 * arrows by the page's place in the word list, then advances a shared interstitial counter. When
 * the counter comes round, it posts a deferred action if an interstitial is already loaded and
 * starts loading a fresh one through InterstitialCallback, which stores the result for the next
 * check. Scroll callbacks are ignored.
 */
package app.ui.handlers;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import adrequest.AdRequestSpec;
import builder.RequestBuilder;
import interstitial.InterstitialAdUnit;
import pager.DeferredAction;

import com.brilelor.TeluguDictionary.R;
import com.brilelor.TeluguDictionary.activities.WordDetailActivity;

import us.com.realm.App;

/** OnPageChangeListener served for {@code WordDetailActivity} object.*/
public final class WordDetailPageListener implements ViewPager.OnPageChangeListener {

    /** Target instance of the activity. */
    public final WordDetailActivity activity;

    public WordDetailPageListener(WordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {

    }

    @Override
    public final void onPageSelected(int mode) {

        WordDetailActivity context = this.activity;
        // The first page hides previous, the last page hides next, and a one-word list hides both.
        if (mode == 0) {
            ((ImageView) context.binding.previousButton).setVisibility(View.GONE);
            if (mode == (context.words.size() - 1)) {
                ((ImageView) context.binding.nextButton).setVisibility(View.GONE);
            } else {
                ((ImageView) context.binding.nextButton).setVisibility(View.VISIBLE);
            }
        } else {
            if (mode == (context.words.size() - 1)) {
                ((ImageView) context.binding.nextButton).setVisibility(View.GONE);
            } else {
                ((ImageView) context.binding.nextButton).setVisibility(View.VISIBLE);
            }
            ((ImageView) context.binding.previousButton).setVisibility(View.VISIBLE);
        }
        Log.e("interstial", "tryInterstial");
        // Every third page change shows a loaded interstitial; without one the count is held back.
        if (App.interstitialCounter % 3 == 2) {
            if (WordDetailActivity.interstitialAd != null) {
                new Handler().post(new DeferredAction(context, 9));
            } else {
                // With the counter at 2 and no ad loaded, it drops to 1 here and returns to 2
                // below, so the next page change tries again.
                App.interstitialCounter--;
            }
            // A fresh load starts whether or not an ad was loaded.
            AdRequestSpec request = new AdRequestSpec(new RequestBuilder(23));
            InterstitialAdUnit.load(context, context.getString(R.string.admob_interstitial), request, new InterstitialCallback());
        }
        App.interstitialCounter++;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }
}
