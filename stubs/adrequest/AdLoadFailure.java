// Stand-in for the Google Mobile Ads SDK (not served here): ad load error.
package adrequest;

public class AdLoadFailure {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public final int code;
    public final String message;

    public AdLoadFailure(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
