// Stand-in for the Google Mobile Ads SDK (not served here): released native bridge; it does nothing.
package com.google.android.gms.internal.ads;

public class dv {
    public final Object previous;

    public dv(Object previous) {
        this.previous = previous;
    }
}
