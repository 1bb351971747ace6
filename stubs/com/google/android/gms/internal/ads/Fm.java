// Stand-in for the Google Mobile Ads SDK (not served here): ad error object (code, message, cause) and its factory K.
package com.google.android.gms.internal.ads;

public class Fm {
    public final int code;
    public final String message;
    public final Object cause;

    public Fm(int code, String message, Object cause) {
        this.code = code;
        this.message = message;
        this.cause = cause;
    }

    public static Fm K(int code, String message, Object cause) {
        return new Fm(code, message != null ? message : "Ad error " + code, cause);
    }
}
