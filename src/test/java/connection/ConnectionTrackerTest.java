/*
 * Tests, under Robolectric, that the tracker records a ServiceConnection in its connections map
 * only when a bind succeeds, and removes it on unbind. Each test gets a fresh application, tracker
 * and intent. The second test expects bind to return false and record nothing in two cases: a
 * package flagged stopped, and a component the shadow is told cannot be bound. The third expects a
 * connection implementing zzs to bind without being recorded, and an unbind of an unknown
 * connection not to throw even when the shadow's unbind throws IllegalArgumentException.
 */
package connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.IBinder;

import com.google.android.gms.common.internal.zzs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ConnectionTrackerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ConnectionTracker tracker = new ConnectionTracker();
    /**
     * A component in the app's own package; the first and third tests expect a bind to it to
     * succeed.
     */
    private final Intent intent = new Intent().setComponent(new ComponentName(app.getPackageName(), "x.Service"));

    @Test
    public void bindRecordsAndUnbindReleases() {
        ServiceConnection connection = new Connection();
        assertTrue(tracker.bind(app, "tag", intent, connection, 0));
        assertTrue(tracker.connections.containsKey(connection));

        tracker.unbind(app, connection);
        assertTrue(tracker.connections.isEmpty());
        // The shadow lists the connections passed to unbindService, so this shows the tracker
        // handed the very same object on to the system.
        assertEquals(Collections.singletonList(connection), shadowOf(app).getUnboundServiceConnections());
    }

    @Test
    public void stoppedPackageAndRefusedBindLeaveNoRecord() {
        PackageInfo stopped = new PackageInfo();
        stopped.packageName = "stopped.pkg";
        stopped.applicationInfo = new ApplicationInfo();
        stopped.applicationInfo.packageName = "stopped.pkg";
        // FLAG_STOPPED on the installed package is the case the tracker is expected to refuse.
        stopped.applicationInfo.flags = ApplicationInfo.FLAG_STOPPED;
        shadowOf(app.getPackageManager()).installPackage(stopped);
        Intent toStopped = new Intent().setComponent(new ComponentName("stopped.pkg", "x.Service"));
        assertFalse(tracker.bind(app, "tag", toStopped, new Connection(), 0));

        // From here on the shadow refuses binds to the shared component, and the tracker must then
        // leave no entry behind.
        shadowOf(app).declareComponentUnbindable(intent.getComponent());
        assertFalse(tracker.bind(app, "tag", intent, new Connection(), 0));
        assertTrue(tracker.connections.isEmpty());
    }

    @Test
    public void untrackedConnectionsPassStraightThrough() {
        ServiceConnection direct = new DirectConnection();
        assertTrue(tracker.bind(app, "tag", intent, direct, 0));
        assertTrue(tracker.connections.isEmpty());

        // Unbinding a connection never bound is passed on, its error swallowed.
        shadowOf(app).setUnbindServiceShouldThrowIllegalArgument(true);
        // No assert follows: the test fails only if the exception escapes the tracker.
        tracker.unbind(app, new Connection());
    }

    private static class Connection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }

    /**
     * Adds nothing but the zzs interface, so the different tracking seen in the third test comes
     * from that type alone.
     */
    private static final class DirectConnection extends Connection implements zzs {
    }
}
