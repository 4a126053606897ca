/*
 * Exercises the three predictor screens, each opened with the extras it reads and fed by the feeds
 * that the @Before method starts. The open helper runs the lifecycle and then waits until the
 * progress bar is gone, the sign that the response was handled. The row helper checks the
 * adapter's count and binds one row off-screen. recycled binds several positions in turn on one
 * holder, which exposes state that one bind sets and the next leaves behind, such as a visible
 * message or a click listener. The last two tests hand empty arrays straight to the response
 * handlers and open the screens without extras.
 */
package com.x.cat.huaymalay.menu.nawtang_statistic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.statistic.StatisticDetailResponseHandler;
import app.statistic.StatisticResponseHandler;

import com.google.android.gms.ads.AdView;
import com.x.cat.huaymalay.R;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Feeds;

/** Predictor statistics, their detail and today's updates, fed by the feed stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StatisticScreensTest {
    /**
     * Used both as the statistic screen's input and as the value assertDetail expects in the
     * detail intent, so it checks the address is passed on unchanged.
     */
    private static final String DETAIL = "https://service.example/get_predictor_detail";

    @Before
    public void startFeeds() {
        // Runs before every test, so each screen's request gets an answer.
        Feeds.start();
    }

    @Test
    public void statisticListsPredictorsAndOpensTheirDetail() {
        // The four extras are what the statistic screen reads: its title and three addresses.
        Intent intent = new Intent().putExtra("title_name", "Group one")
                .putExtra("link", "https://service.example/get_predictor_stat").putExtra("link_detail", DETAIL)
                .putExtra("today_update", "https://service.example/get_today_link");
        MainActivityStatistic screen = open(MainActivityStatistic.class, intent);
        assertEquals("Group one", text(screen, R.id.text_view_title_name));
        // row checks the adapter holds exactly two predictors before binding position 0.
        View first = row(screen, R.id.recycler_view, 0, 2);
        assertEquals("Predictor one", text(first, R.id.text_view_predictor_name));
        assertEquals("3 hits in a row", text(first, R.id.text_view_hot_msg));
        assertEquals("5", text(first, R.id.text_view_number_of_star));
        // The first predictor shows its update message and the second does not.
        assertEquals(View.VISIBLE, first.findViewById(R.id.text_view_update_msg).getVisibility());
        View second = row(screen, R.id.recycler_view, 1, 2);
        assertEquals(View.GONE, second.findViewById(R.id.text_view_update_msg).getVisibility());
        // Binding position 0 and then 1 on one holder checks that the second bind hides the
        // message the first one showed, as happens when a scrolled row is reused.
        assertEquals(View.GONE, recycled(screen, R.id.recycler_view, 0, 1).findViewById(R.id.text_view_update_msg).getVisibility());
        assertLoaded(screen);
        // The example image of a predictor row opens the full-screen popup.
        assertOpensFullScreen(first.findViewById(R.id.img_example_url));

        // Both the row container and the hot-message text open the detail screen, each carrying
        // that row's pid and name.
        first.findViewById(R.id.layout_container).performClick();
        assertDetail(shadowOf(screen).getNextStartedActivity(), "1", "Predictor one");
        second.findViewById(R.id.text_view_hot_msg).performClick();
        assertDetail(shadowOf(screen).getNextStartedActivity(), "2", "Predictor two");
        // The statistic screen's back button uses a different id from the other two screens.
        assertBackCloses(screen, R.id.image_view_button_back2);
    }

    @Test
    public void detailListsThatPredictorsEntriesAndOpensItsUpdates() {
        // pid selects the predictor, link_detail gives the address and pname the title.
        Intent intent = new Intent().putExtra("pid", "1").putExtra("link_detail", DETAIL).putExtra("pname", "Predictor one");
        MainActivityStatisticDetail screen = open(MainActivityStatisticDetail.class, intent);
        assertEquals("Predictor one", text(screen, R.id.text_view_title_name_detail));
        View withPicture = row(screen, R.id.recycler_view_detail, 0, 2);
        assertEquals("16 Jun 2024", text(withPicture, R.id.text_view_predictor_name));
        // An entry with a picture hides the description, while the entry without one shows it.
        assertEquals(View.GONE, withPicture.findViewById(R.id.text_view_desc_1).getVisibility());
        View blank = row(screen, R.id.recycler_view_detail, 1, 2);
        assertEquals("1 Jun 2024", text(blank, R.id.text_view_predictor_name));
        assertEquals(View.VISIBLE, blank.findViewById(R.id.text_view_desc_1).getVisibility());
        // Reusing the picture row's holder for the blank entry must show the description and drop
        // the image's click listener, or the blank row would still open the earlier picture.
        View recycled = recycled(screen, R.id.recycler_view_detail, 0, 1);
        assertEquals(View.VISIBLE, recycled.findViewById(R.id.text_view_desc_1).getVisibility());
        assertFalse(recycled.findViewById(R.id.img_example_url).hasOnClickListeners());
        assertLoaded(screen);
        assertOpensFullScreen(withPicture.findViewById(R.id.img_example_url));

        // The update button passes on only pid and pname.
        screen.findViewById(R.id.button_update_nawtang).performClick();
        Intent updates = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivityUpdateNawtang.class.getName(), updates.getComponent().getClassName());
        assertEquals("1", updates.getStringExtra("pid"));
        assertEquals("Predictor one", updates.getStringExtra("pname"));
        assertBackCloses(screen, R.id.img_view_back_button);
    }

    @Test
    public void updatesShowTodaysEntriesOfThatPredictorInAGrid() {
        // The updates screen needs only pid and pname.
        MainActivityUpdateNawtang screen = open(MainActivityUpdateNawtang.class,
                new Intent().putExtra("pid", "2").putExtra("pname", "Predictor two"));
        assertEquals("Predictor two", text(screen, R.id.text_view_title_name_update));
        View entry = row(screen, R.id.recycler_view_detail_update, 0, 1);
        assertEquals("15 Jun 2024", text(entry, R.id.text_view_predictor_name));
        // Only this list is checked to be laid out as a grid.
        assertTrue(((RecyclerView) screen.findViewById(R.id.recycler_view_detail_update)).getLayoutManager()
                instanceof GridLayoutManager);
        // With entries present, the no-update message stays hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.text_view_no_update_msg).getVisibility());
        assertLoaded(screen);
        assertBackCloses(screen, R.id.img_view_back_button);
    }

    @Test
    public void aPredictorWithoutUpdatesGetsTheMessageAndNoBanner() {
        // Predictor 3 has no entries for today in the fed data.
        MainActivityUpdateNawtang screen = open(MainActivityUpdateNawtang.class,
                new Intent().putExtra("pid", "3").putExtra("pname", "Predictor three"));
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.recycler_view_detail_update)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.text_view_no_update_msg).getVisibility());
        // With nothing to show, no banner is requested.
        assertNull(((AdView) screen.findViewById(R.id.adView)).getLoadedRequest());
    }

    @Test
    public void emptyFeedsListNothingAndLoadNoBanner() {
        MainActivityStatistic statistic = Robolectric.buildActivity(MainActivityStatistic.class, new Intent()
                .putExtra("title_name", "t").putExtra("link", "x").putExtra("link_detail", "y").putExtra("today_update", "z"))
                .setup().get();
        // An empty array leaves the statistic list without an adapter and the progress bar still
        // showing, so the screen stays in its loading state.
        new StatisticResponseHandler(statistic).onResponse(new JSONArray());
        assertNull(((RecyclerView) statistic.findViewById(R.id.recycler_view)).getAdapter());
        assertEquals(View.VISIBLE, statistic.findViewById(R.id.progressBar).getVisibility());
        assertNull(((AdView) statistic.findViewById(R.id.adView)).getLoadedRequest());

        MainActivityStatisticDetail detail = Robolectric.buildActivity(MainActivityStatisticDetail.class, new Intent()
                .putExtra("pid", "1").putExtra("link_detail", "y").putExtra("pname", "p")).setup().get();
        // The detail screen reacts differently: it sets an empty adapter and hides the progress
        // bar, but still requests no banner.
        new StatisticDetailResponseHandler(detail).onResponse(new JSONArray());
        assertEquals(0, ((RecyclerView) detail.findViewById(R.id.recycler_view_detail)).getAdapter().getItemCount());
        assertEquals(View.GONE, detail.findViewById(R.id.progressBar).getVisibility());
        assertNull(((AdView) detail.findViewById(R.id.adView)).getLoadedRequest());
    }

    @Test
    public void missingExtrasLeaveTheListScreensEmptyAndStopTheUpdatesScreen() {
        // Without extras both list screens show empty titles and never leave loading, while the
        // updates screen throws NullPointerException during setup.
        Activity statistic = Robolectric.buildActivity(MainActivityStatistic.class).setup().get();
        assertEquals("", text(statistic, R.id.text_view_title_name));
        assertEquals(View.VISIBLE, statistic.findViewById(R.id.progressBar).getVisibility());
        Activity detail = Robolectric.buildActivity(MainActivityStatisticDetail.class).setup().get();
        assertEquals("", text(detail, R.id.text_view_title_name_detail));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.progressBar).getVisibility());
        assertThrows(NullPointerException.class, () -> Robolectric.buildActivity(MainActivityUpdateNawtang.class).setup());
    }

    private static <T extends Activity> T open(Class<T> screenClass, Intent intent) {
        T screen = Robolectric.buildActivity(screenClass, intent).setup().get();
        // Feeds.await polls until the progress bar is GONE, which each screen does once its
        // response is handled.
        Feeds.await(() -> screen.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        return screen;
    }

    /** Binds row position of the list of a screen, whose adapter must hold count rows. */
    private static View row(Activity screen, int listId, int position, int count) {
        // A wrong row count fails here, before any binding.
        assertEquals(count, ((RecyclerView) screen.findViewById(listId)).getAdapter().getItemCount());
        return recycled(screen, listId, position);
    }

    /** Binds the positions in turn on one holder, as a recycled row is. */
    private static View recycled(Activity screen, int listId, int... positions) {
        RecyclerView list = screen.findViewById(listId);
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = rows.createViewHolder(list, 0);
        // The returned view reflects only the last position bound.
        for (int position : positions) {
            rows.bindViewHolder(holder, position);
        }
        return holder.itemView;
    }

    private static String text(Object in, int id) {
        // Takes either an Activity or a View, so screen titles and row texts are read the same
        // way; any other argument fails on the cast.
        View view = in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    private static void assertLoaded(Activity screen) {
        // Loaded means the progress bar is hidden and the banner was given an ad request.
        assertEquals(View.GONE, screen.findViewById(R.id.progressBar).getVisibility());
        assertNotNull(((AdView) screen.findViewById(R.id.adView)).getLoadedRequest());
    }

    private static void assertOpensFullScreen(View image) {
        image.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // Tapping the picture inside the popup must dismiss it.
        popup.getContentView().findViewById(R.id.image_view).performClick();
        assertFalse(popup.isShowing());
    }

    private static void assertDetail(Intent intent, String pid, String pname) {
        assertEquals(MainActivityStatisticDetail.class.getName(), intent.getComponent().getClassName());
        assertEquals(pid, intent.getStringExtra("pid"));
        assertEquals(pname, intent.getStringExtra("pname"));
        // The detail address must arrive exactly as the statistic screen received it.
        assertEquals(DETAIL, intent.getStringExtra("link_detail"));
    }

    private static void assertBackCloses(Activity screen, int backId) {
        screen.findViewById(backId).performClick();
        // isFinishing turns true once finish() has been called.
        assertTrue(screen.isFinishing());
    }
}
