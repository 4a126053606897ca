/*
 * Drives the app's screens under Robolectric, with the feeds served through Feeds from
 * testsupport: the splash and entry screens and their timed hand-offs, the interstitial gate, the
 * main screen's list, banner, announcement and refresh throttle, the menu strip, and the
 * announcement, horoscope and random screens. The tests reach into activity fields and call
 * listener and callback classes directly to force cases such as a failed ad or a failed refresh.
 * MainActivity.cachedResults is static and shared by the entry and main screens; its value at the
 * start decides whether the main screen fetches the feed or uses the cache.
 */
package com.x.cat.huaymalay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdView;
import com.x.cat.huaymalay.menu.announce.AnnounceActivity;
import com.x.cat.huaymalay.menu.horos.Horos2Activity;
import com.x.cat.huaymalay.menu.horos.HorosActivity;
import com.x.cat.huaymalay.menu.nawtang.MainActivityNawtang;
import com.x.cat.huaymalay.menu.other.MainActivityOther;
import com.x.cat.huaymalay.menu.random.RandomActivity;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import api.ApiException;
import app.ui.AnnounceResponseHandler;
import app.ui.ErrorRefreshCallback;
import app.ui.InterstitialDismissCallback;
import app.ui.LottoHistoryAdapter;
import app.ui.RefreshListener;
import testsupport.Feeds;

@RunWith(RobolectricTestRunner.class)
public class MainFlowTest {

    @Before
    public void setUp() {
        // Reset to null before every test, since the static would otherwise carry one test's feed
        // into the next; tests that set an empty JSONArray instead get the cached path with no
        // rows.
        MainActivity.cachedResults = null;
        Feeds.start();
    }

    private static Class<?> nextStarted(Activity activity) {
        // Robolectric's getNextStartedActivity removes the intent it returns, so each call sees
        // only the launches since the last call; null means nothing was started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : classOf(intent);
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // A missing class becomes an AssertionError, which fails the test without a checked
            // exception.
            throw new AssertionError(e);
        }
    }

    private static int rows(Activity activity, int listId) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(listId)).getAdapter();
        // Gives -1 when no adapter is set, so a test can tell a list that was never filled from an
        // empty one (0).
        return adapter == null ? -1 : adapter.getItemCount();
    }

    private static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // A view holder exists only once the list has laid out that position, so the wait comes
        // before it is read.
        Feeds.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean bannerLoaded(Activity activity) {
        // True once the banner view reports a loaded request, which the tests take as the banner
        // ad having been requested.
        return ((AdView) activity.findViewById(R.id.adView)).getLoadedRequest() != null;
    }

    @Test
    public void splashOpensEntryScreenAfterTwoSeconds() {
        MainActivity3_SplashScreen splash = Robolectric.buildActivity(MainActivity3_SplashScreen.class).setup().get();
        // 1900 ms is short of the two seconds, so nothing has started; another 200 ms passes the
        // mark.
        Feeds.idleFor(1900);
        assertNull(shadowOf(splash).getNextStartedActivity());
        Feeds.idleFor(200);
        assertEquals(MainActivity.class, nextStarted(splash));
        assertTrue(splash.isFinishing());

        // A splash closed before its two seconds opens nothing.
        MainActivity3_SplashScreen closed = Robolectric.buildActivity(MainActivity3_SplashScreen.class).setup().destroy().get();
        Feeds.idleFor(2100);
        assertNull(nextStarted(closed));
    }

    @Test
    public void entryScreenCachesFeedShowsInterstitialThenOpensMainScreen() {
        MainActivity entry = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both the cached feed, which has 3 entries, and a loaded interstitial must be in place
        // before time is advanced.
        Feeds.await(() -> MainActivity.cachedResults != null && entry.interstitialAd != null);
        assertEquals(3, MainActivity.cachedResults.length());
        assertNull(shadowOf(entry).getNextStartedActivity());
        // After the 5000 ms gate the main screen opens, the ad field is cleared, and a positive
        // "time" is stored in the CONFIG preferences, the record the three-minute check in the
        // next test reads.
        Feeds.idleFor(5000);
        assertEquals(MainActivity2.class, nextStarted(entry));
        assertNull(entry.interstitialAd);
        assertTrue(entry.getSharedPreferences("CONFIG", Context.MODE_PRIVATE).getLong("time", 0) > 0);
    }

    @Test
    public void entryScreenGates() {
        // Within three minutes of the last shown ad no interstitial is loaded; data alone opens the main screen.
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // 120_000 ms is two minutes ago, inside the three-minute window, so no load is started
        // (adLoading stays false) and no ad is held.
        long recent = System.currentTimeMillis() - 120_000;
        context.getSharedPreferences("CONFIG", Context.MODE_PRIVATE).edit().putLong("time", recent).commit();
        MainActivity entry = Robolectric.buildActivity(MainActivity.class).setup().get();
        Feeds.await(() -> MainActivity.cachedResults != null);
        assertFalse(entry.adLoading);
        assertNull(entry.interstitialAd);
        Feeds.idleFor(5000);
        assertEquals(MainActivity2.class, nextStarted(entry));
        assertTrue(entry.isFinishing());

        // An empty feed skips a loaded ad and stores no new time.
        context.getSharedPreferences("CONFIG", Context.MODE_PRIVATE).edit().clear().commit();
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        Feeds.await(() -> second.interstitialAd != null && MainActivity.cachedResults != null);
        // Emptying the cache after the ad has loaded shows that the feed decides: the ad is
        // skipped and "time" stays 0.
        MainActivity.cachedResults = new JSONArray();
        Feeds.idleFor(5000);
        assertEquals(MainActivity2.class, nextStarted(second));
        assertEquals(0, context.getSharedPreferences("CONFIG", Context.MODE_PRIVATE).getLong("time", 0));

        // An entry screen closed before its gate opens nothing.
        MainActivity closed = Robolectric.buildActivity(MainActivity.class).setup().destroy().get();
        Feeds.idleFor(5000);
        assertNull(nextStarted(closed));

        // An ad that fails to show still leads on to the main screen.
        MainActivity failed = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Calling the failure callback directly reaches the failed-to-show branch without a real
        // ad.
        new InterstitialDismissCallback(failed).onAdFailedToShowFullScreenContent(new AdError("not shown"));
        assertEquals(MainActivity2.class, nextStarted(failed));
        assertTrue(failed.isFinishing());
    }

    @Test
    public void mainScreenLoadsFeedShowsAnnouncementAndOpensIt() {
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        Feeds.await(() -> rows(main, R.id.recycler_view) == 3 && main.announceShown);
        assertTrue(bannerLoaded(main));
        // Alpha 1.0 and no spinner mean loading has finished.
        assertEquals(1.0f, main.recyclerView.getAlpha(), 0f);
        assertFalse(main.getSwipeRefreshLayout().isRefreshing());
        TextView announce = main.findViewById(R.id.text_view_announce);
        assertEquals("Results for 16 Jun 2024 are out", announce.getText().toString());
        assertEquals(View.VISIBLE, main.announceIconView.getVisibility());

        announce.performClick();
        assertEquals(AnnounceActivity.class, nextStarted(main));
        assertEquals(View.GONE, announce.getVisibility());
        assertEquals(View.GONE, main.announceIconView.getVisibility());
    }

    @Test
    public void mainScreenUsesCacheAndSkipsBannerAndAnnouncementWhenNothingToShow() throws Exception {
        // The empty cached array is used as it is: the list has 0 rows straight after setup and,
        // with nothing to show, no banner is requested.
        MainActivity.cachedResults = new JSONArray();
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        assertEquals(0, rows(main, R.id.recycler_view));
        assertFalse(bannerLoaded(main));

        // A feed without announce = 1 asks for no announcement.
        new AnnounceResponseHandler(main).onResponse(new JSONArray("[{\"date\":\"d\",\"result_1\":\"X1\",\"result_2\":\"AB2\",\"announce\":0}]"));
        // After the short idle the single row is shown and the banner loads, while announce 0
        // leaves the announcement hidden.
        Feeds.idleFor(100);
        assertEquals(1, rows(main, R.id.recycler_view));
        assertTrue(bannerLoaded(main));
        assertFalse(main.announceShown);
        assertEquals(View.GONE, main.findViewById(R.id.text_view_announce).getVisibility());
    }

    @Test
    public void refreshReloadsAtMostOncePerFiveSecondsAndFailureEndsLoading() {
        MainActivity.cachedResults = new JSONArray();
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        RefreshListener pull = new RefreshListener(main);
        // A pull dims the list to 0.1 alpha while loading and brings it back to 1.0 when the 3
        // rows arrive.
        pull.onRefresh();
        assertEquals(0.1f, main.recyclerView.getAlpha(), 0f);
        Feeds.await(() -> rows(main, R.id.recycler_view) == 3);
        assertEquals(1.0f, main.recyclerView.getAlpha(), 0f);

        // A second pull within 5 s only stops the spinner.
        main.getSwipeRefreshLayout().setRefreshing(true);
        pull.onRefresh();
        assertFalse(main.getSwipeRefreshLayout().isRefreshing());
        assertEquals(1.0f, main.recyclerView.getAlpha(), 0f);

        // So does the popup menu's refresh item; once the 5 s have passed it reloads.
        main.findViewById(R.id.image_view_button_refresh).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        PopupMenu.OnMenuItemClickListener refresh = shadowOf(popup).getOnMenuItemClickListener();
        refresh.onMenuItemClick(popup.getMenu().findItem(R.id.menu_item_refresh));
        assertEquals(1.0f, main.recyclerView.getAlpha(), 0f);
        // Moving the last refresh time back 5000 ms puts it outside the window, so the same menu
        // item now reloads: the list is dimmed and the spinner runs.
        main.lastRefreshTime -= 5000;
        refresh.onMenuItemClick(popup.getMenu().findItem(R.id.menu_item_refresh));
        assertEquals(0.1f, main.recyclerView.getAlpha(), 0f);
        assertTrue(main.getSwipeRefreshLayout().isRefreshing());

        // A failed request ends loading just as a result does: the spinner stops and alpha returns
        // to 1.0.
        new ErrorRefreshCallback(main).onError(new ApiException(new VolleyError("down")));
        assertFalse(main.getSwipeRefreshLayout().isRefreshing());
        assertEquals(1.0f, main.recyclerView.getAlpha(), 0f);
    }

    @Test
    public void menuStripOpensItsFourScreens() {
        MainActivity.cachedResults = new JSONArray();
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        // Expected screens are listed in row order; nextStarted consumes each launch, so each
        // click is checked on its own.
        Class<?>[] screens = {MainActivityOther.class, MainActivityNawtang.class, HorosActivity.class, AnnounceActivity.class};
        assertEquals(4, rows(main, R.id.recycler_view_menu));
        for (int i = 0; i < screens.length; i++) {
            row(main, R.id.recycler_view_menu, i).performClick();
            assertEquals(screens[i], nextStarted(main));
        }
    }

    @Test
    public void lottoRowsTrimPrefixesUnlessTheyHoldRorFallBackOnShortResults() throws Exception {
        // Prefixes are cut by length: "X4821" loses 1 character and "AB637" loses 2. The second
        // row's values are kept whole, and values too short for their cut fall back to "***" for
        // result_1 and "**" for result_2, as d3's "" and "A" show.
        JSONArray results = new JSONArray("[{\"date\":\"d1\",\"result_1\":\"X4821\",\"result_2\":\"AB637\"},"
                + "{\"date\":\"d2\",\"result_1\":\"รอผล\",\"result_2\":\"รอผล\"},"
                + "{\"date\":\"d3\",\"result_1\":\"\",\"result_2\":\"A\"}]");
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        LottoHistoryAdapter adapter = new LottoHistoryAdapter(context, results);
        String[][] expected = {{"d1", "4821", "637"}, {"d2", "รอผล", "รอผล"}, {"d3", "***", "**"}};
        for (int i = 0; i < expected.length; i++) {
            // Each row binds into a new holder, created with a plain FrameLayout as parent and
            // view type 0.
            LottoHistoryAdapter.LottoViewHolder holder = (LottoHistoryAdapter.LottoViewHolder)
                    adapter.onCreateViewHolder(new FrameLayout(context), 0);
            adapter.onBindViewHolder(holder, i);
            assertEquals(expected[i][0], holder.dateView.getText().toString());
            assertEquals(expected[i][1], holder.result1View.getText().toString());
            assertEquals(expected[i][2], holder.result2View.getText().toString());
        }
    }

    @Test
    public void announcementsScreenListsTitlesAndBackCloses() {
        AnnounceActivity announce = Robolectric.buildActivity(AnnounceActivity.class).setup().get();
        Feeds.await(() -> rows(announce, R.id.recycler_view) == 2);
        assertEquals(View.GONE, announce.progressBar.getVisibility());
        TextView first = row(announce, R.id.recycler_view, 0).findViewById(R.id.text_view_1);
        assertEquals("Results for 16 Jun 2024 are out", first.getText().toString());
        announce.findViewById(R.id.img_button_back).performClick();
        assertTrue(announce.isFinishing());
    }

    @Test
    public void horoscopeListsDaysAndOpensADay() {
        HorosActivity horos = Robolectric.buildActivity(HorosActivity.class).setup().get();
        Feeds.await(() -> rows(horos, R.id.recycler_view) == 2);
        assertEquals("Sunday", ((TextView) horos.findViewById(R.id.text_view_other_menu)).getText().toString());
        assertTrue(bannerLoaded(horos));

        // The second row opens Horos2Activity; its intent is passed straight to a new
        // Horos2Activity, which shows "Monday", so the chosen day travels in the intent.
        row(horos, R.id.recycler_view, 1).performClick();
        Intent intent = shadowOf(horos).getNextStartedActivity();
        assertEquals(Horos2Activity.class, classOf(intent));
        Horos2Activity day = Robolectric.buildActivity(Horos2Activity.class, intent).setup().get();
        assertEquals("Monday", ((TextView) day.findViewById(R.id.text_view_other_menu)).getText().toString());
        assertEquals(2, rows(day, R.id.recycler_view));
        TextView detail = row(day, R.id.recycler_view, 0).findViewById(R.id.text_view_detail);
        assertEquals("New plans go well.", detail.getText().toString());
        // Back on the detail screen finishes only that screen; the list screen is closed by its
        // own back button.
        day.findViewById(R.id.img_button_back).performClick();
        assertTrue(day.isFinishing());
        horos.findViewById(R.id.img_button_back).performClick();
        assertTrue(horos.isFinishing());
    }

    @Test
    public void randomButtonDrawsANumberAndComesBack() {
        RandomActivity random = Robolectric.buildActivity(RandomActivity.class).setup().get();
        assertTrue(bannerLoaded(random));
        // At once the button hides and the layout turns opaque white (ARGB 0xFFFFFFFF); after 100
        // ms a two-digit number is shown and the button is visible again.
        random.getButton().performClick();
        assertEquals(View.GONE, random.getButton().getVisibility());
        assertEquals(0xFFFFFFFF, ((ColorDrawable) random.layout.getBackground()).getColor());
        Feeds.idleFor(100);
        assertTrue(random.textView.getText().toString().matches("\\d\\d"));
        assertEquals(View.VISIBLE, random.getButton().getVisibility());
    }
}
