// Stand-in for the Google Mobile Ads SDK (not served here): interstitial ad load callback.
package interstitial;

import adrequest.AdLoadFailure;

public abstract class AdLoadCallbackBase {
    public abstract void onFailedToLoad(AdLoadFailure errorCode);

    public abstract void onLoaded(Object ad);
}
