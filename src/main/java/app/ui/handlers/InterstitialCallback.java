/*
 * Stores the outcome of an interstitial load in WordDetailActivity's static interstitialAd field:
 * the loaded unit on success and null on failure, which WordDetailPageListener checks before
 * showing one.
 */
package app.ui.handlers;

import android.util.Log;

import adrequest.AdLoadFailure;
import interstitial.AdLoadCallbackBase;
import interstitial.InterstitialAdUnit;

import com.brilelor.TeluguDictionary.activities.WordDetailActivity;

/** Callback for loading the interstitial ad. */
public final class InterstitialCallback extends AdLoadCallbackBase {

    @Override
    public final void onFailedToLoad(AdLoadFailure errorCode) {

        Log.i("ContentValues", (String) errorCode.message);
        WordDetailActivity.interstitialAd = null;
    }

    @Override
    public final void onLoaded(Object interstitialAd) {

        // The loaded object must be an InterstitialAdUnit, or this cast throws.
        WordDetailActivity.interstitialAd = (InterstitialAdUnit) interstitialAd;
        Log.i("ContentValues", "onAdLoaded");
    }
}
