/*
 * Keeps one process-wide record of service bindings so that a connection bound here can later be
 * unbound with the object the system saw. getInstance lazily creates the shared tracker. bind
 * refuses an explicit component whose package is in the stopped state, records the connection in
 * the concurrent map, then calls bindService and drops the record if binding returns false or
 * throws. unbind unbinds the recorded value and removes its entry even if unbinding fails,
 * ignoring the exceptions unbindService raises for unknown bindings. Connections of type zzs skip
 * the map in both calls.
 */
package connection;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.zzs;
import com.google.android.gms.common.wrappers.Wrappers;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

public final class ConnectionTracker {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built tracker
     * to other threads.
     */
    @Nullable
    public static volatile ConnectionTracker instance = null;

    public static final Object lock = new Object();

    /**
     * Maps each connection to itself, so containsKey in unbind tells whether a connection was
     * recorded by bind.
     */
    @NonNull
    public ConcurrentHashMap<ServiceConnection, ServiceConnection> connections = new ConcurrentHashMap<>();

    @NonNull
    public static ConnectionTracker getInstance() {
        // The outer check avoids locking once the tracker exists; the inner one stops two racing
        // threads from each creating a tracker.
        if (ConnectionTracker.instance == null) {
            synchronized (ConnectionTracker.lock) {
                if (ConnectionTracker.instance == null) {
                    ConnectionTracker.instance = new ConnectionTracker();
                }
            }
        }
        final ConnectionTracker tracker = ConnectionTracker.instance;
        Preconditions.checkNotNull(tracker);
        return tracker;
    }

    @SuppressLint("UntrackedBindService")
    public final boolean bind(final Context context, final String tag, final Intent intent, final ServiceConnection serviceConnection, final int flags) {
        // Only intents with an explicit component get the stopped-package check; implicit intents
        // go straight to binding.
        final ComponentName component = intent.getComponent();
        if (component != null) {
            final String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            boolean stopped;
            try {
                // 0x200000 marks an application that is in the stopped state
                stopped = (Wrappers.packageManager(context).getApplicationInfo(packageName, 0).flags & 0x200000) != 0;
            }
            catch (PackageManager.NameNotFoundException ex) {
                // A package the package manager cannot find counts as not stopped, which leaves
                // the outcome to bindService.
                stopped = false;
            }
            if (stopped) {
                Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                return false;
            }
        }
        // Connections of type zzs are never recorded and are bound and unbound directly.
        if (!(serviceConnection instanceof zzs)) {
            // putIfAbsent returns the value already stored for an equal key, so the warning fires
            // only when an equal but distinct object is recorded; binding the very same object
            // again is silent.
            final ServiceConnection connection = this.connections.putIfAbsent(serviceConnection, serviceConnection);
            if (connection != null && serviceConnection != connection) {
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, tag, intent.getAction()));
            }
            final boolean bindService;
            try {
                bindService = context.bindService(intent, serviceConnection, flags);
            }
            catch (Throwable ex) {
                // The two-argument remove deletes the entry only while it still maps to this
                // object; the original throwable is then rethrown unchanged.
                this.connections.remove(serviceConnection, serviceConnection);
                throw ex;
            }
            if (!bindService) {
                this.connections.remove(serviceConnection, serviceConnection);
                return false;
            }
            return bindService;
        }
        return context.bindService(intent, serviceConnection, flags);
    }

    @SuppressLint({"UntrackedBindService"})
    public final void unbind(@NonNull final Context context, @NonNull final ServiceConnection serviceConnection) {
        // For a recorded connection the stored value is unbound rather than the argument.
        if (!(serviceConnection instanceof zzs) && this.connections.containsKey(serviceConnection)) {
            try {
                try {
                    context.unbindService(this.connections.get(serviceConnection));
                }
                catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ex) {}
            }
            finally {
                // The finally clears the record even when unbindService throws something other
                // than the three ignored exception types.
                this.connections.remove(serviceConnection);
            }
            return;
        }
        // Unrecorded and zzs connections are unbound directly with the same three exceptions
        // ignored, so unbinding something never bound does nothing.
        try {
            context.unbindService(serviceConnection);
        }
        catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ex2) {}
    }
}
