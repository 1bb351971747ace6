package app.ui.handlers;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import adclient.ClientRegistry;
import adutil.AdLog;
import adweb.AdWebBridge;

import com.google.android.gms.internal.ads.Fm;
import com.google.android.gms.internal.ads.Su;
import com.google.android.gms.internal.ads.Uu;
import com.google.android.gms.internal.ads.dv;
import com.google.android.gms.internal.ads.e5;
import com.brilelor.TeluguDictionary.activities.DetailActivity;

/** A view client whose behaviour depends on the mode it was created with. */
public final class CompositeWebViewClient extends WebViewClient {
    /** Selects which behaviour applies. */
    public final int mode;

    /** Object the callbacks act on. */
    public final Object target;

    /**
     * The target must match the cast its mode uses: DetailActivity for 0, Uu for 1, AdWebBridge
     * for 2. A mismatch only fails, with a ClassCastException, when a callback that the mode
     * handles fires.
     */
    public CompositeWebViewClient(Object object, int index) {
        this.mode = index;
        this.target = object;
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        switch (mode) {
            case 0:
                super.onPageFinished(webView, str);
                DetailActivity detailActivity = (DetailActivity) target;
                detailActivity.progressBar.setVisibility(View.GONE);
                detailActivity.webView.setVisibility(View.VISIBLE);
                Toast.makeText(detailActivity, "Page Loaded", Toast.LENGTH_SHORT).show();
                // Runs after the views are swapped. The script hides the first header element and
                // sets the padding of the first element with class page_body to zero, so only the
                // first match of each is changed.
                detailActivity.webView.loadUrl("javascript:(function() { var a= document.getElementsByTagName('header');a[0].hidden='true';a=document.getElementsByClassName('page_body');a[0].style.padding='0px';})()");
                return;
            default:
                super.onPageFinished(webView, str);
                return;
        }
    }

    @Override
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        switch (mode) {
            case 0:
                super.onPageStarted(webView, str, bitmap);
                Toast.makeText((DetailActivity) target, "Please Wait....", Toast.LENGTH_SHORT).show();
                return;
            default:
                super.onPageStarted(webView, str, bitmap);
        }
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        switch (mode) {
            case 2:
                // Mode 2 reports every resource error by passing 1 to Fm.K and code 0 to the
                // listener, and does not call super. Each listener call has its own try, so a
                // RemoteException from the first still lets the second run.
                AdWebBridge bridge = (AdWebBridge) target;
                if (bridge.listener != null) {
                    try {
                        bridge.listener.notifyError(Fm.K(1, null, null));
                    } catch (RemoteException e) {
                        AdLog.warn("#007 Could not call remote method.", e);
                    }
                }
                if (bridge.listener != null) {
                    try {
                        bridge.listener.notifyErrorCode(0);
                        return;
                    } catch (RemoteException e2) {
                        AdLog.warn("#007 Could not call remote method.", e2);
                        return;
                    }
                } else {
                    return;
                }
            default:
                super.onReceivedError(webView, webResourceRequest, webResourceError);
        }
    }

    @Override
    public boolean onRenderProcessGone(WebView panicedWebView, RenderProcessGoneDetail renderProcessGoneDetail) {
        switch (mode) {
            case 1:
                Log.w("NativeBridge", "WebView renderer gone: " + renderProcessGoneDetail.toString() + "for WebView: " + panicedWebView);
                Su su = (Uu) target;
                // Field b is replaced only when the lost view is the one target.a() returns, after
                // which the log says no further events come for the session; any other view is
                // just destroyed.
                if (panicedWebView == su.a()) {
                    Log.w("NativeBridge", "Deallocating the Native bridge as it is unusable. No further events will be generated for this session.");
                    su.b = new dv(null);
                }
                panicedWebView.destroy();
                // Returning true tells the system the loss was handled, so the app process is not
                // killed; the destroyed view must not be used again.
                return true;
            default:
                return super.onRenderProcessGone(panicedWebView, renderProcessGoneDetail);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        switch (mode) {
            case 2:
                AdWebBridge bridge = (AdWebBridge) target;
                boolean handled = false;
                // URLs under the bridge's prefix return false so the web view loads them itself;
                // everything else is handled here and returns true.
                if (!str.startsWith(bridge.getUrlPrefix())) {
                    int height = 0;
                    handled = true;
                    // noAdLoaded passes 3 both to Fm.K and as the error code, while
                    // scriptLoadFailed passes 1 and 0, the same values onReceivedError uses.
                    if (str.startsWith("gmsg://noAdLoaded")) {
                        if (bridge.listener != null) {
                            try {
                                bridge.listener.notifyError(Fm.K(3, null, null));
                            } catch (RemoteException e) {
                                AdLog.warn("#007 Could not call remote method.", e);
                            }
                        }
                        if (bridge.listener != null) {
                            try {
                                bridge.listener.notifyErrorCode(3);
                            } catch (RemoteException e2) {
                                AdLog.warn("#007 Could not call remote method.", e2);
                            }
                        }
                    } else if (str.startsWith("gmsg://scriptLoadFailed")) {
                        if (bridge.listener != null) {
                            try {
                                bridge.listener.notifyError(Fm.K(1, null, null));
                            } catch (RemoteException e3) {
                                AdLog.warn("#007 Could not call remote method.", e3);
                            }
                        }
                        if (bridge.listener != null) {
                            try {
                                bridge.listener.notifyErrorCode(0);
                            } catch (RemoteException e4) {
                                AdLog.warn("#007 Could not call remote method.", e4);
                            }
                        }
                    } else if (str.startsWith("gmsg://adResized")) {
                        if (bridge.listener != null) {
                            try {
                                bridge.listener.notifyResized();
                            } catch (RemoteException e5) {
                                AdLog.warn("#007 Could not call remote method.", e5);
                            }
                        }
                        String queryParameter = Uri.parse(str).getQueryParameter("height");
                        if (!TextUtils.isEmpty(queryParameter)) {
                            try {
                                height = ClientRegistry.instance.displayUtils.dpToPixels(bridge.context, Integer.parseInt(queryParameter));
                            } catch (NumberFormatException ignored) {
                            }
                        }
                    } else {
                        // Other gmsg:// messages are swallowed; any other URL is opened as an ad click.
                        if (!str.startsWith("gmsg://")) {
                            // notifyClicked and notifyLeftApplication share one try, so if the
                            // first throws, the second is skipped.
                            if (bridge.listener != null) {
                                try {
                                    bridge.listener.notifyClicked();
                                    bridge.listener.notifyLeftApplication();
                                } catch (RemoteException e7) {
                                    AdLog.warn("#007 Could not call remote method.", e7);
                                }
                            }
                            // When a URL processor is set it may rewrite the link; if it throws
                            // e5, the unrewritten URI is kept.
                            if (bridge.urlProcessor != null) {
                                Uri parse = Uri.parse(str);
                                try {
                                    parse = bridge.urlProcessor.a(parse, bridge.context, null, null);
                                } catch (e5 e6) {
                                    AdLog.error("Unable to process ad data", e6);
                                }
                                str = parse.toString();
                            }
                            Intent intent = new Intent("android.intent.action.VIEW");
                            intent.setData(Uri.parse(str));
                            bridge.context.startActivity(intent);
                        }
                        return true;
                    }
                    // Reached only for the three named messages; noAdLoaded and scriptLoadFailed
                    // pass 0.
                    bridge.updateHeight(height);
                }
                return handled;
            default:
                return super.shouldOverrideUrlLoading(webView, str);
        }
    }
}
