/*
 * Opens each result screen without extras, waits until its list has an adapter, and compares the
 * title of every bound row with the date field of every entry in that screen's JSON file. The
 * files are read from the directory named by the feed.data system property. Only the Hanoy screen
 * expects one entry to be missing: the first date containing "(". Each check also requires a
 * banner request, a stopped spinner, full list alpha and a back button that finishes the screen.
 * The Thai government test also counts Volley NetworkDispatcher threads around a reload to show
 * that loadData starts none.
 */
package com.x.cat.huaymalay.menu.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.NetworkDispatcher;
import com.google.android.gms.ads.AdView;
import com.x.cat.huaymalay.R;
import com.x.cat.huaymalay.menu.other.hanoy.HanoyResultActivity;
import com.x.cat.huaymalay.menu.other.hanoy_sp.HanoySPActivity;
import com.x.cat.huaymalay.menu.other.hanoy_vip.HanoyVIPActivity;
import com.x.cat.huaymalay.menu.other.laos.LaosActivity;
import com.x.cat.huaymalay.menu.other.malay.MalayActivity;
import com.x.cat.huaymalay.menu.other.setinter.SetInterActivity;
import com.x.cat.huaymalay.menu.other.setth.THSetActivity;
import com.x.cat.huaymalay.menu.other.setth10.Main4LottoSetThai10KuActivity;
import com.x.cat.huaymalay.menu.other.thaigov.THGovMainActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Feeds;

/** Each result screen opened as a user opens it, fed by the feed stand-in's sample data. */
@RunWith(RobolectricTestRunner.class)
public class ResultScreensTest {
    @Before
    public void startFeeds() {
        Feeds.start();
    }

    @Test
    public void hanoyListsItsFeedWithoutThePendingDraw() throws Exception {
        // Hanoy is the one screen that drops the pending draw from its list.
        assertShowsFeed(HanoyResultActivity.class, "g_vn_2", true);
    }

    @Test
    public void hanoySpecialListsItsFeed() throws Exception {
        assertShowsFeed(HanoySPActivity.class, "g_vn_special", false);
    }

    @Test
    public void hanoyVipListsItsFeed() throws Exception {
        assertShowsFeed(HanoyVIPActivity.class, "g_vn_vip", false);
    }

    @Test
    public void laosListsItsFeed() throws Exception {
        assertShowsFeed(LaosActivity.class, "xg_2", false);
    }

    @Test
    public void malayListsItsFeed() throws Exception {
        assertShowsFeed(MalayActivity.class, "g_malay_2", false);
    }

    @Test
    public void setInterListsItsFeed() throws Exception {
        assertShowsFeed(SetInterActivity.class, "g_result_v3", false);
    }

    @Test
    public void thaiSetListsItsFeed() throws Exception {
        assertShowsFeed(THSetActivity.class, "history_3", false);
    }

    @Test
    public void thaiSet10ListsItsFeed() throws Exception {
        assertShowsFeed(Main4LottoSetThai10KuActivity.class, "g_result_v2", false);
    }

    @Test
    public void thaiGovernmentListsItsFeed() throws Exception {
        assertShowsFeed(THGovMainActivity.class, "g_th_1", false);

        // A reload goes through the app's one request queue: it starts no network threads.
        THGovMainActivity screen = Robolectric.buildActivity(THGovMainActivity.class).setup().get();
        // Dispatchers already running after setup form the baseline, so only threads started by
        // the reload would change the count.
        long dispatchers = networkThreads();
        // loadData runs on the test thread, so any dispatcher it started would exist by the next
        // count.
        screen.loadData();
        assertEquals(dispatchers, networkThreads());
    }

    private static long networkThreads() {
        // getAllStackTraces lists the live threads, and NetworkDispatcher is a Thread subclass, so
        // instanceof picks out Volley's dispatcher threads.
        return Thread.getAllStackTraces().keySet().stream().filter(thread -> thread instanceof NetworkDispatcher).count();
    }

    /**
     * The screen lists the feed's dates in order (less the first "(" row where it drops it), loads
     * its banner, ends loading, and closes on back.
     */
    private static void assertShowsFeed(Class<? extends Activity> screenClass, String feed, boolean dropsPending)
            throws Exception {
        // If feed.data is unset, getProperty returns null and File falls back to the bare file
        // name, resolved against the working directory.
        JSONArray data = new JSONArray(new String(Files.readAllBytes(
                new File(System.getProperty("feed.data"), feed + ".json").toPath()), "UTF-8"));
        List<String> expected = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            // getString throws JSONException for an entry without a date, which fails the test.
            expected.add(data.getJSONObject(i).getString("date"));
        }
        // Traced: dates a, b (c), d give pending = 1 and leave a, d; if no date contains "(", get
        // runs off the end and throws IndexOutOfBoundsException.
        if (dropsPending) {
            int pending = 0;
            while (!expected.get(pending).contains("(")) {
                pending++;
            }
            // pending is an int, so remove takes it as an index rather than an element.
            expected.remove(pending);
        }

        Activity screen = Robolectric.buildActivity(screenClass).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // A set adapter is the sign that the feed's response was handled.
        Feeds.await(() -> list.getAdapter() != null);
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.getItemCount(); i++) {
            RecyclerView.ViewHolder row = rows.createViewHolder(list, 0);
            rows.bindViewHolder(row, i);
            // text_view_title is the row field compared with each entry's date.
            shown.add(((TextView) row.itemView.findViewById(R.id.text_view_title)).getText().toString());
        }
        // List equality checks size and order, so a reordered or missing row fails.
        assertEquals(expected, shown);
        assertNotNull(((AdView) screen.findViewById(R.id.adView)).getLoadedRequest());
        // A stopped spinner together with alpha 1 means loading has ended.
        assertFalse(((SwipeRefreshLayout) screen.findViewById(R.id.swipe_to_refresh)).isRefreshing());
        assertEquals(1f, list.getAlpha(), 0f);

        screen.findViewById(R.id.img_button_back).performClick();
        assertTrue(screen.isFinishing());
    }
}
