// Stand-in for the Google Play services client library (the service host is absent here): binder service client; connect() binds to the service in Play services.
package app.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import app.api.ConnectionListener;
import app.api.FailureListener;
import app.gms.ServiceFeature;

public abstract class ServiceClient implements ServiceConnection {
    public static final String GMS_PACKAGE = "com.google.android.gms";
    public static final int SERVICE_MISSING = 1;
    public static final int CAUSE_SERVICE_DISCONNECTED = 1;
    public final Context context;
    public final Looper looper;
    public final int serviceId;
    public final ClientConfig config;
    public final ConnectionListener connectionListener;
    public final FailureListener failureListener;
    private IInterface service;
    private boolean bound;

    public ServiceClient(Context context, Looper looper, int serviceId, ClientConfig config, ConnectionListener connectionListener, FailureListener failureListener) {
        this.context = context;
        this.looper = looper;
        this.serviceId = serviceId;
        this.config = config;
        this.connectionListener = connectionListener;
        this.failureListener = failureListener;
    }

    public int getMinApkVersion() {
        return 0;
    }

    public abstract String getServiceDescriptor();

    public abstract String getStartServiceAction();

    public abstract IInterface createServiceInterface(IBinder binder);

    public Bundle createServiceBundle() {
        return new Bundle();
    }

    public boolean usesClientTelemetry() {
        return false;
    }

    public ServiceFeature[] getRequiredFeatures() {
        return new ServiceFeature[0];
    }

    /**
     * Binds at once, without the Play services availability and version check that the library
     * runs before binding.
     */
    public void connect() {
        Intent intent = new Intent(getStartServiceAction()).setPackage(GMS_PACKAGE);
        try {
            bound = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
        } catch (SecurityException e) {
            bound = false;
        }
        if (!bound && failureListener != null) {
            failureListener.onConnectionFailed(SERVICE_MISSING);
        }
    }

    public void disconnect() {
        if (bound) {
            context.unbindService(this);
            bound = false;
        }
        service = null;
    }

    public boolean isConnected() {
        return service != null;
    }

    public IInterface getService() {
        return service;
    }

    /**
     * The binder is wrapped as the service right away and the looper is not used for callbacks,
     * unlike the library, which delivers them on that looper.
     */
    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        service = createServiceInterface(binder);
        if (connectionListener != null) {
            connectionListener.onConnected(null);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        service = null;
        if (connectionListener != null) {
            connectionListener.onConnectionSuspended(CAUSE_SERVICE_DISCONNECTED);
        }
    }
}
