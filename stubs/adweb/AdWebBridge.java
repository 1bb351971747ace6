// Stand-in for the Google Mobile Ads SDK (not served here): ad web view bridge (listener, URL processor, height).
package adweb;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.internal.ads.Fm;
import com.google.android.gms.internal.ads.e5;

public class AdWebBridge {
    public interface Listener {
        void notifyError(Fm error) throws RemoteException;

        void notifyErrorCode(int code) throws RemoteException;

        void notifyResized() throws RemoteException;

        void notifyClicked() throws RemoteException;

        void notifyLeftApplication() throws RemoteException;
    }

    public interface UrlProcessor {
        Uri a(Uri uri, Context context, View view, Activity activity) throws e5;
    }

    public final Context context;
    public final String urlPrefix;
    public Listener listener;
    public UrlProcessor urlProcessor;
    public int height;

    public AdWebBridge(Context context, String urlPrefix) {
        this.context = context;
        this.urlPrefix = urlPrefix;
    }

    public String getUrlPrefix() {
        return urlPrefix;
    }

    public void updateHeight(int height) {
        this.height = height;
    }
}
