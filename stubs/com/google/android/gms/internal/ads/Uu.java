// Stand-in for the Google Mobile Ads SDK (not served here): web view holder subtype.
package com.google.android.gms.internal.ads;

import android.webkit.WebView;

public class Uu extends Su {
    public Uu(WebView webView, Object bridge) {
        super(webView, bridge);
    }
}
