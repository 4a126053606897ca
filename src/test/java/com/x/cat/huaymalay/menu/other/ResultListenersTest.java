/*
 * Checks two behaviours the result screens share. The refresh test takes the listener the screen
 * registered on its SwipeRefreshLayout from the private mListener field and calls it directly. The
 * first call must reload and dim the list to 0.1 alpha; a second call within five seconds must
 * only stop the spinner. The failure test opens four screens, puts each into the loading state by
 * hand, and passes that screen to one of the app's error callbacks. After onError the spinner must
 * be stopped and the alpha back at 1.
 */
package com.x.cat.huaymalay.menu.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.x.cat.huaymalay.R;
import com.x.cat.huaymalay.menu.other.hanoy.HanoyResultActivity;
import com.x.cat.huaymalay.menu.other.laos.LaosActivity;
import com.x.cat.huaymalay.menu.other.malay.MalayActivity;
import com.x.cat.huaymalay.menu.other.setth.THSetActivity;
import com.x.cat.huaymalay.menu.other.thaigov.THGovMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import api.ApiCallbacks;
import api.ApiException;
import app.statistic.UpdateResponseHandler;
import app.ui.RefreshListener;
import hanoy.ErrorListener;
import testsupport.Feeds;
import ui.ImageListResponseHandler;

/** The rules the result screens rest on: the pull-to-refresh gate and the end of loading on failure. */
@RunWith(RobolectricTestRunner.class)
public class ResultListenersTest {
    @Before
    public void startFeeds() {
        Feeds.start();
    }

    @Test
    public void aPullReloadsAtMostOnceInFiveSeconds() {
        MalayActivity screen = loaded(MalayActivity.class);
        SwipeRefreshLayout swipe = screen.getSwipeRefreshLayout();
        // mListener is the private field where SwipeRefreshLayout keeps the listener set through
        // setOnRefreshListener; calling it directly skips the pull gesture.
        SwipeRefreshLayout.OnRefreshListener pull = ReflectionHelpers.getField(swipe, "mListener");

        // Turning the spinner on first, as a real pull does, lets the test see whether the
        // listener turns it off.
        swipe.setRefreshing(true);
        pull.onRefresh();
        // The 0.1 alpha marks a reload in progress, and a delta of 0 demands that exact float.
        assertEquals("the first pull reloads: list dimmed", 0.1f, screen.recyclerView.getAlpha(), 0f);
        // Waits for the reload to finish, which stops the spinner.
        Feeds.await(() -> !swipe.isRefreshing());

        swipe.setRefreshing(true);
        // The second pull follows at once, well inside the five-second window.
        pull.onRefresh();
        assertFalse("a pull within 5 s only stops the spinner", swipe.isRefreshing());
        // The alpha stays at 1 because no reload was started.
        assertEquals(1f, screen.recyclerView.getAlpha(), 0f);
    }

    @Test
    public void aFailedLoadEndsLoadingOnEveryErrorPath() {
        HanoyResultActivity hanoy = loaded(HanoyResultActivity.class);
        // Each screen is paired with a different callback class, and all four are usable as an
        // ApiCallbacks.ErrorCallback.
        assertFailureEndsLoading(hanoy, new ErrorListener(hanoy));
        LaosActivity laos = loaded(LaosActivity.class);
        assertFailureEndsLoading(laos, new ImageListResponseHandler(laos));
        THSetActivity thSet = loaded(THSetActivity.class);
        assertFailureEndsLoading(thSet, new UpdateResponseHandler(thSet));
        THGovMainActivity thGov = loaded(THGovMainActivity.class);
        assertFailureEndsLoading(thGov, new RefreshListener(thGov));
    }

    private static <T extends Activity> T loaded(Class<T> screenClass) {
        T screen = Robolectric.buildActivity(screenClass).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Waiting for the adapter lets the first load finish, so its late answer cannot undo the
        // loading state set by hand below.
        Feeds.await(() -> list.getAdapter() != null);
        return screen;
    }

    /** Puts the screen in loadData's loading state (spinner, list dimmed), then fails the load. */
    private static void assertFailureEndsLoading(Activity screen, ApiCallbacks.ErrorCallback errorCallback) {
        SwipeRefreshLayout swipe = screen.findViewById(R.id.swipe_to_refresh);
        View list = screen.findViewById(R.id.recycler_view);
        swipe.setRefreshing(true);
        list.setAlpha(0.1f);
        // The VolleyError is wrapped in an ApiException, which is the form the error callback
        // takes; the message text is arbitrary.
        errorCallback.onError(new ApiException(new VolleyError("feed down")));
        assertFalse(swipe.isRefreshing());
        assertEquals(1f, list.getAlpha(), 0f);
    }
}
