// Stand-in for the Google Play services client library (the service host is absent here): telemetry logging options.
package app.internal;

import app.api.ClientOptions;

public class TelemetryOptions implements ClientOptions {
    public final String api;

    public TelemetryOptions(String api) {
        this.api = api;
    }
}
