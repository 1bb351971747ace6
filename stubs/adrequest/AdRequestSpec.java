// Stand-in for the Google Mobile Ads SDK (not served here): ad request.
package adrequest;

import builder.RequestBuilder;

public class AdRequestSpec {
    public final RequestBuilder builder;

    public AdRequestSpec(RequestBuilder builder) {
        this.builder = builder;
    }
}
