/*
 * Declares the client for the API spec named "ClientTelemetry.API". The spec pairs a
 * TelemetryClientBuilder with an ApiClientKey, both made with 0. The constructor hands all its
 * arguments to ApiClient unchanged.
 */
package app.telemetry;

import android.content.Context;

import androidx.annotation.NonNull;

import app.api.ApiClient;
import app.api.ApiSettings;
import app.api.ClientOptions;
import app.gms.ApiClientKey;
import app.support.ApiSpec;

public final class ClientTelemetryClient extends ApiClient {
    public static final ApiSpec API = new ApiSpec("ClientTelemetry.API", new TelemetryClientBuilder(0), new ApiClientKey(0));

    public ClientTelemetryClient(@NonNull Context context, @NonNull ApiSpec options, @NonNull ClientOptions callbacks, @NonNull ApiSettings listener) {
        super(context, options, callbacks, listener);
    }
}
