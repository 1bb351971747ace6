// Stand-in for the Google Mobile Ads SDK (not served here): client-side service registry (display utilities).
package adclient;

import android.content.Context;
import android.util.TypedValue;

public class ClientRegistry {
    public static final ClientRegistry instance = new ClientRegistry();
    public final DisplayUtils displayUtils = new DisplayUtils();

    public static class DisplayUtils {
        public int dpToPixels(Context context, int dp) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
        }
    }
}
