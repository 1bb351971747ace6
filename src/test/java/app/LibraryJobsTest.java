/*
 * Runs library-level classes under Robolectric the way their callers do. It checks a telemetry
 * client's binding and service lookup, the order in which committed input content is handled, a
 * foreground promotion with its service type, a dialog fragment observer that needs the view
 * detached, and the app's data-binding mapper list. bindTelemetry is the shared setup: it maps the
 * telemetry start intent to a supplied binder, connects a client and waits on the main looper.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.ClipDescription;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.foreground.SystemForegroundService;

import app.api.ApiSettings;
import app.input.ContentCommitConnection;
import app.input.InputContentInfoWrapper;
import app.internal.TelemetryOptions;
import app.support.TaggedWrapper;
import app.telemetry.ClientTelemetryClient;
import app.telemetry.TelemetryServiceProxy;
import app.ui.handlers.LiveDataObserver;
import app.work.ForegroundStartRunnable;
import com.brilelor.TeluguDictionary.DataBinderMapperImpl;
import com.brilelor.TeluguDictionary.R;

import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowService;

/** Library-level classes, each called the way its library caller does. */
@RunWith(RobolectricTestRunner.class)
public class LibraryJobsTest {
    /**
     * The interface descriptor that both the local binder and the proxy are keyed by.
     */
    static final String DESCRIPTOR = "com.google.android.gms.common.internal.service.IClientTelemetryService";
    final Application app = RuntimeEnvironment.getApplication();

    ClientTelemetryClient bindTelemetry(Binder binder) {
        // The intent is limited to the services package, and the shadow is told to answer exactly
        // this intent with the given binder.
        Intent start = new Intent("com.google.android.gms.common.telemetry.service.START").setPackage("com.google.android.gms");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(start, new ComponentName("com.google.android.gms", "Telemetry"), binder);
        ClientTelemetryClient client = new ClientTelemetryClient(app, ClientTelemetryClient.API, new TelemetryOptions("t"), new ApiSettings(null));
        client.connect();
        // The bind result is delivered on the main looper, so the client only connects after idle.
        shadowOf(Looper.getMainLooper()).idle();
        // Fails early when the bind did not complete, before any test inspects the service.
        assertTrue(client.connected);
        return client;
    }

    @Test
    public void telemetryClientBindsAndGetsTheServiceInterface() {
        Binder local = new Binder();
        TelemetryServiceProxy service = new TelemetryServiceProxy(local, DESCRIPTOR, 0);
        // Attaching the interface lets a local lookup return the same object.
        local.attachInterface(service, DESCRIPTOR);
        assertSame(service, bindTelemetry(local).getService());

        Binder remote = new Binder();
        // A binder with no attached interface yields a proxy that wraps it; the cast fails if
        // getService returns another type.
        TelemetryServiceProxy proxy = (TelemetryServiceProxy) bindTelemetry(remote).getService();
        // The proxy must wrap the exact remote binder and carry the same descriptor.
        assertSame(remote, proxy.asBinder());
        assertEquals(DESCRIPTOR, proxy.descriptor);
    }

    @Test
    public void committedContentGoesToTheCallbackFirst() {
        InputContentInfo info = new InputContentInfo(Uri.parse("content://img/1"), new ClipDescription("img", new String[] {"image/png"}));
        TaggedWrapper[] seen = new TaggedWrapper[1];
        // Single-element arrays let the lambdas change and read these flags.
        boolean[] accept = {true}, reached = {false};
        ContentCommitConnection connection = new ContentCommitConnection(new InputConnectionWrapper(null, false) {
            @Override
            public boolean commitContent(InputContentInfo i, int flags, Bundle opts) {
                reached[0] = true;
                // The wrapped connection accepts only the same info object.
                return i == info;
            }
        }, (content, flags, opts) -> { seen[0] = content; return accept[0]; });

        // With accept true the callback takes the content, sees it wrapped with tag 24, and the
        // wrapped connection is never reached.
        assertTrue(connection.commitContent(info, 0, null));
        assertEquals(24, seen[0].tag);
        assertSame(info, ((InputContentInfoWrapper) seen[0].wrapped).getInfo());
        assertFalse(reached[0]);

        // Once the callback declines, the call falls through to the wrapped connection, whose
        // result of true is returned.
        accept[0] = false;
        assertTrue(connection.commitContent(info, 0, null));
        assertTrue(reached[0]);
    }

    @Test
    public void foregroundStartRunnablePromotesTheServiceWithItsType() {
        try {
            // WorkManager can be initialized only once per process; a repeated call throws
            // IllegalStateException, which is ignored here.
            WorkManager.initialize(app, new Configuration.Builder().build());
        } catch (IllegalStateException alreadyInitialized) {
        }
        SystemForegroundService service = Robolectric.buildService(SystemForegroundService.class).create().get();
        Notification notification = new Notification.Builder(app, "work").setSmallIcon(R.mipmap.ic_launcher).build();
        // Promotes the service with id 42, this notification and the data-sync type; the
        // assertions read these back from the shadow.
        new ForegroundStartRunnable(service, 42, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC).run();
        ShadowService shadow = shadowOf(service);
        assertEquals(42, shadow.getLastForegroundNotificationId());
        assertSame(notification, shadow.getLastForegroundNotification());
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC, service.getForegroundServiceType());
        // The service must still be in the foreground after the promotion.
        assertFalse(shadow.isForegroundStopped());
    }

    /**
     * Gives the dialog a real view from the suggestion row layout.
     */
    public static class TextDialog extends DialogFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            return inflater.inflate(R.layout.item_suggestion, container, false);
        }
    }

    @Test
    public void dialogFragmentObserverSetsTheViewAsContentOnlyWithoutParent() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DialogFragment fragment = new TextDialog();
        // showNow attaches the fragment at once, so its view exists on the next line.
        fragment.showNow(activity.getSupportFragmentManager(), "dialog");
        View view = fragment.requireView();
        LiveDataObserver observer = new LiveDataObserver(fragment, 1);
        // While the view still sits in the dialog's content, an observer of kind 1 throws
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> observer.onChanged(fragment.getViewLifecycleOwner()));

        View content = fragment.requireDialog().findViewById(android.R.id.content);
        ((ViewGroup) content).removeView(view);
        // After the view is removed from its parent, the call must succeed and put the view back
        // under the dialog's content.
        observer.onChanged(fragment.getViewLifecycleOwner());
        assertSame(content, view.getParent());
    }

    @Test
    public void appMapperCollectsTheBaseAdaptersMapper() {
        List<?> mappers = new DataBinderMapperImpl().a();
        // Exactly one mapper is expected, and it must be the base adapters' mapper.
        assertEquals(1, mappers.size());
        assertTrue(mappers.get(0) instanceof androidx.databinding.library.baseAdapters.DataBinderMapperImpl);
    }
}
