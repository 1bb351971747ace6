// Stand-in for the Google Play services client library (the service host is absent here): feature lists required by service clients.
package app.base;

import app.gms.ServiceFeature;

public final class FeatureSets {
    public static final ServiceFeature[] telemetryFeatures = {new ServiceFeature("CLIENT_TELEMETRY", 1)};

    private FeatureSets() {
    }
}
