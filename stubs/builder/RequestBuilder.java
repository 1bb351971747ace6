// Stand-in for the Google Mobile Ads SDK (not served here): ad request builder.
package builder;

public class RequestBuilder {
    public final int kind;

    public RequestBuilder(int kind) {
        this.kind = kind;
    }
}
