// Stand-in for the Google Play services client library (the service host is absent here): API descriptor (name, client builder, key).
package app.support;

import android.content.Context;
import android.os.Looper;

import app.api.ClientOptions;
import app.api.ConnectionListener;
import app.api.FailureListener;
import app.gms.ApiClientKey;
import app.internal.ClientConfig;
import app.internal.ServiceClient;

public class ApiSpec {
    public abstract static class ClientBuilder {
        public abstract ServiceClient buildClient(Context context, Looper looper, ClientConfig config, ClientOptions options, ConnectionListener connected, FailureListener failed);
    }

    public final String name;
    public final ClientBuilder builder;
    public final ApiClientKey key;

    public ApiSpec(String name, ClientBuilder builder, ApiClientKey key) {
        this.name = name;
        this.builder = builder;
        this.key = key;
    }
}
