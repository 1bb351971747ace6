// Stand-in for the Google Mobile Ads SDK (not served here): interstitial ad; a load answers with a placeholder ad.
package interstitial;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import adrequest.AdLoadFailure;
import adrequest.AdRequestSpec;

public class InterstitialAdUnit {
    public final String adUnitId;
    public boolean shown;

    public InterstitialAdUnit(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequestSpec request, AdLoadCallbackBase callback) {
        // No network request is made: an empty id fails, and any other id loads at once.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                callback.onFailedToLoad(new AdLoadFailure(AdLoadFailure.ERROR_CODE_INVALID_REQUEST, "Invalid ad unit id"));
            } else {
                callback.onLoaded(new InterstitialAdUnit(adUnitId));
            }
        });
    }

    /**
     * Shows a dialog instead of the SDK's full-screen ad.
     */
    public void show(Activity activity) {
        new AlertDialog.Builder(activity).setTitle("Ad").setMessage("Stand-in ad (" + adUnitId + ")")
                .setPositiveButton("Close", null).show();
        shown = true;
    }
}
