/*
 * Drives CompositeWebViewClient in its two modes inside a Robolectric activity. Mode 1 wraps a Uu
 * holder and reacts to a crashed renderer. Mode 2 wraps an AdWebBridge, whose listener appends one
 * word per callback to a shared log. Because the tests compare that log as a whole string, both
 * which callbacks fire and their order are checked.
 */
package app.ui.handlers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;

import adweb.AdWebBridge;
import com.google.android.gms.internal.ads.Fm;
import com.google.android.gms.internal.ads.Uu;
import com.google.android.gms.internal.ads.dv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Modes 1 and 2: the ad web view clients. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class CompositeWebViewClientTest {
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final StringBuilder log = new StringBuilder();
    final AdWebBridge bridge = new AdWebBridge(activity, "https://ad.test/");
    /**
     * This mode 2 client is shared by the last two tests; the bridge's base address decides which
     * links load in place.
     */
    final CompositeWebViewClient client = new CompositeWebViewClient(bridge, 2);

    {
        // The instance initializer runs after the field initializers above, so the listener is set
        // before any test touches the client. Every entry ends with a space, and error entries
        // carry their code, so a sequence reads like "error1 code0 ".
        bridge.listener = new AdWebBridge.Listener() {
            public void notifyError(Fm e) { log.append("error").append(e.code).append(' '); }
            public void notifyErrorCode(int c) { log.append("code").append(c).append(' '); }
            public void notifyResized() { log.append("resized "); }
            public void notifyClicked() { log.append("clicked "); }
            public void notifyLeftApplication() { log.append("left "); }
        };
    }

    /**
     * A renderer exit reported as a crash with priority 0; it holds no state, so one instance
     * serves every test.
     */
    static final RenderProcessGoneDetail CRASH = new RenderProcessGoneDetail() {
        public boolean didCrash() { return true; }
        public int rendererPriorityAtExit() { return 0; }
    };

    @Test
    public void rendererGoneReleasesTheBridgeOnlyForItsOwnView() {
        WebView own = new WebView(activity), other = new WebView(activity);
        Object nativeBridge = new Object();
        Uu holder = new Uu(own, nativeBridge);
        CompositeWebViewClient c = new CompositeWebViewClient(holder, 1);

        // A view that is not the holder's own is still destroyed and reported as handled (true),
        // but the holder's b must keep the very same object.
        assertTrue(c.onRenderProcessGone(other, CRASH));
        assertSame(nativeBridge, holder.b);
        assertTrue(shadowOf(other).wasDestroyCalled());

        // Only the holder's own view causes b to be replaced, here by a dv instance.
        assertTrue(c.onRenderProcessGone(own, CRASH));
        assertTrue(holder.b instanceof dv);
        assertTrue(shadowOf(own).wasDestroyCalled());
    }

    @Test
    public void loadErrorsAndAdMessagesReachTheListener() {
        WebView view = new WebView(activity);
        // The request and error are null, yet one load error still yields "error1 code0 ".
        client.onReceivedError(view, null, null);
        assertEquals("error1 code0 ", log.toString());

        // Start from -1 so the test can see one of the two failure messages set the height back to
        // 0.
        bridge.height = -1;
        assertTrue(client.shouldOverrideUrlLoading(view, "gmsg://noAdLoaded"));
        assertTrue(client.shouldOverrideUrlLoading(view, "gmsg://scriptLoadFailed"));
        assertEquals(0, bridge.height);
        // The height is taken in dp and scaled by the xhdpi density of 2 from @Config, so 50
        // becomes 100 pixels.
        assertTrue(client.shouldOverrideUrlLoading(view, "gmsg://adResized?height=50"));
        assertEquals("error1 code0 error3 code3 error1 code0 resized ", log.toString());
        assertEquals(100, bridge.height); // 50dp at xhdpi
    }

    @Test
    public void otherLinksOpenAsAdClicksButBridgeUrlsLoadNormally() {
        WebView view = new WebView(activity);
        // A link under the bridge's base address returns false, so the WebView loads it itself; no
        // activity starts and nothing is logged.
        assertFalse(client.shouldOverrideUrlLoading(view, "https://ad.test/page"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("", log.toString());

        // Any other link is consumed. The listener hears clicked then left, and an ACTION_VIEW
        // intent for that same address is started.
        assertTrue(client.shouldOverrideUrlLoading(view, "https://shop.test/item"));
        assertEquals("clicked left ", log.toString());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://shop.test/item", started.getDataString());
    }
}
