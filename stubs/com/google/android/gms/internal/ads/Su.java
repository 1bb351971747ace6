// Stand-in for the Google Mobile Ads SDK (not served here): web view holder with its native bridge.
package com.google.android.gms.internal.ads;

import android.webkit.WebView;

public class Su {
    public final WebView webView;
    public Object b;

    public Su(WebView webView, Object bridge) {
        this.webView = webView;
        this.b = bridge;
    }

    public WebView a() {
        return webView;
    }
}
