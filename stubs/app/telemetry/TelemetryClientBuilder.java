// Stand-in for the Google Play services client library (the service host is absent here): client builder of the telemetry API.
package app.telemetry;

import android.content.Context;
import android.os.Looper;

import app.api.ClientOptions;
import app.api.ConnectionListener;
import app.api.FailureListener;
import app.internal.ClientConfig;
import app.internal.ServiceClient;
import app.internal.TelemetryOptions;
import app.support.ApiSpec;

public final class TelemetryClientBuilder extends ApiSpec.ClientBuilder {
    public final int kind;

    public TelemetryClientBuilder(int kind) {
        this.kind = kind;
    }

    @Override
    public ServiceClient buildClient(Context context, Looper looper, ClientConfig config, ClientOptions options, ConnectionListener connected, FailureListener failed) {
        return new ClientTelemetryGmsClient(context, looper, config, (TelemetryOptions) options, connected, failed);
    }
}
