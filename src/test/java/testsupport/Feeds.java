package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import feeds.FeedServer;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Test support: starts the feed stand-in on the sample data and waits for the app's answers, which
 * Volley fetches on its own threads and posts to the (paused) Robolectric main looper.
 */
public final class Feeds {
    /**
     * With 20 ms sleeps, await polls at most 10,000 / 20 = 500 times.
     */
    private static final long TIMEOUT_MILLIS = 10_000;
    private static final long SLEEP_MILLIS = 20;

    private Feeds() {
    }

    /** Starts the feed stand-in with the data folder and keystore the build names (feed.data, feed.keystore). */
    public static void start() {
        // A missing property gives null, and new File(null) throws NullPointerException.
        FeedServer.start(new File(System.getProperty("feed.data")), new File(System.getProperty("feed.keystore")));
    }

    /** Runs the main looper until the condition holds; fails after about 10 s. */
    public static void await(BooleanSupplier condition) {
        // Counted in sleeps: Robolectric's clock stands still between idleFor calls.
        for (long waited = 0; waited < TIMEOUT_MILLIS; waited += SLEEP_MILLIS) {
            // Runs the answers already posted to the main looper before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(SLEEP_MILLIS);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set for the caller before failing.
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condition not met within " + TIMEOUT_MILLIS + " ms");
    }

    /** Advances the main looper's clock by the given time, running what falls due (timers). */
    public static void idleFor(long millis) {
        // Moves only the looper's clock on; no real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }
}
