// Stand-in for the Google Mobile Ads SDK (not served here): SDK entry point; initialization only records the status.
package adinit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MobileAds {
    public static InitStatus status;

    private MobileAds() {
    }

    public static void initialize(Context context, InitCompleteListener listener) {
        // Readiness depends only on a non-null context, and no adapter statuses exist, unlike the
        // SDK.
        status = new InitStatus(context != null, "no mediation adapters for " + (context == null ? null : context.getPackageName()));
        InitStatus result = status;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInitComplete(result));
        }
    }
}
