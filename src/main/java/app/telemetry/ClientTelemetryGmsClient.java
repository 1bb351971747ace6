/*
 * Binds to a remote telemetry service and describes how to reach it: the action that starts the
 * service, the descriptor of its binder interface, a minimum service APK version and the features
 * it needs. After binding, createServiceInterface turns the returned binder into a
 * TelemetryServiceProxy. The options are kept and only null-checked when the service bundle is
 * built.
 */
package app.telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import androidx.annotation.NonNull;

import app.api.ConnectionListener;
import app.api.FailureListener;
import app.base.FeatureSets;
import app.gms.ServiceFeature;
import app.internal.ClientConfig;
import app.internal.ServiceClient;
import app.internal.TelemetryOptions;

public final class ClientTelemetryGmsClient extends ServiceClient {
    public final TelemetryOptions options;

    public ClientTelemetryGmsClient(@NonNull Context context, @NonNull Looper looper, @NonNull ClientConfig callbacks, @NonNull TelemetryOptions options, @NonNull ConnectionListener manager, @NonNull FailureListener listener) {
        // The value 270 goes to ServiceClient together with the looper and listeners.
        super(context, looper, 270, callbacks, manager, listener);
        this.options = options;
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final IInterface createServiceInterface(IBinder binder) {
        // A null binder gives a null interface instead of a proxy.
        if (binder == null) {
            return null;
        }

        // If the binder is local and already a TelemetryServiceProxy, it is reused; otherwise a
        // new proxy wraps the binder for calls across processes.
        IInterface service = binder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        return (service instanceof TelemetryServiceProxy) ? ((TelemetryServiceProxy) service) : new TelemetryServiceProxy(binder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 0);
    }

    @Override
    public final Bundle createServiceBundle() {
        // getClass() only dereferences options, so a null options fails here with
        // NullPointerException; the bundle sent to the service stays empty.
        options.getClass();
        return new Bundle();
    }

    @Override
    public final boolean usesClientTelemetry() {
        // Returning true marks this client as one that uses client telemetry.
        return true;
    }

    @Override
    public final ServiceFeature[] getRequiredFeatures() {
        return FeatureSets.telemetryFeatures;
    }
}
