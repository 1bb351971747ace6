// Stand-in for the Google Play services client library (the service host is absent here): API client; builds its service client and tracks the connection.
package app.api;

import android.content.Context;
import android.os.Bundle;
import android.os.IInterface;

import app.internal.ClientConfig;
import app.internal.ServiceClient;
import app.support.ApiSpec;

public class ApiClient implements ConnectionListener, FailureListener {
    public final Context context;
    public final ApiSpec api;
    public final ClientOptions options;
    public final ApiSettings settings;
    public final ServiceClient client;
    public boolean connected;
    public int failureCode;

    public ApiClient(Context context, ApiSpec api, ClientOptions options, ApiSettings settings) {
        this.context = context;
        this.api = api;
        this.options = options;
        this.settings = settings;
        client = api.builder.buildClient(context, settings.looper, new ClientConfig(context.getPackageName()), options, this, this);
    }

    public void connect() {
        client.connect();
    }

    public void disconnect() {
        client.disconnect();
        connected = false;
    }

    public IInterface getService() {
        return client.getService();
    }

    @Override
    public void onConnected(Bundle hint) {
        connected = true;
        failureCode = 0;
    }

    @Override
    public void onConnectionSuspended(int cause) {
        connected = false;
    }

    @Override
    public void onConnectionFailed(int errorCode) {
        connected = false;
        failureCode = errorCode;
    }
}
