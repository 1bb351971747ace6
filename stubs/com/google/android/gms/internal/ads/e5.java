// Stand-in for the Google Mobile Ads SDK (not served here): ad URL processing exception.
package com.google.android.gms.internal.ads;

public class e5 extends Exception {
    public e5(String message) {
        super(message);
    }
}
