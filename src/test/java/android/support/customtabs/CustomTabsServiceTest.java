/*
 * Drives StandInCustomTabsService through ICustomTabsService.Stub.Proxy, so every call is
 * marshalled into a Parcel and decoded by the service's onTransact. The tests check that warmup
 * flags arrive, that newSession accepts a callback only once, and that mayLaunchUrl succeeds only
 * for an opened session.
 */
package android.support.customtabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class CustomTabsServiceTest {
    final StandInCustomTabsService service = new StandInCustomTabsService();
    /**
     * Wrapping the local service in the Proxy makes the test cover parcel marshalling, not just
     * direct method calls.
     */
    final ICustomTabsService proxy = new ICustomTabsService.Stub.Proxy(service);
    final Uri uri = Uri.parse("https://example.org/page");

    @Test
    public void warmupSendsItsFlags() throws Exception {
        assertTrue(proxy.warmup(7L));
        assertEquals(Long.valueOf(7L), service.warmupFlags);
    }

    @Test
    public void newSessionOpensEachCallbackOnce() throws Exception {
        ICustomTabsCallback session = new ICustomTabsCallback.Stub() {};
        assertTrue(proxy.newSession(session));
        // The second call returns false because the service's session set already holds this
        // callback's binder.
        assertFalse(proxy.newSession(session));
    }

    @Test
    public void mayLaunchUrlNeedsAnOpenSession() throws Exception {
        ICustomTabsCallback session = new ICustomTabsCallback.Stub() {};
        Bundle extras = new Bundle();
        // The session has not been opened yet, so the set lacks its binder and the result is false
        // even though the uri is valid.
        assertFalse(proxy.mayLaunchUrl(session, uri, extras, Collections.<Bundle>emptyList()));
        proxy.newSession(session);
        assertTrue(proxy.mayLaunchUrl(session, uri, extras, Collections.singletonList(extras)));
        assertEquals(uri, service.launchedUri);
    }
}
