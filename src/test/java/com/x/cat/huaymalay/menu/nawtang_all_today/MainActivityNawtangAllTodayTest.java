/*
 * Drives the today's-images screen. The first test starts the feeds, runs the full lifecycle and
 * waits for two tabs. It then checks tab names, that tabs and pager follow each other both ways,
 * the image count on each page, and that tapping an image shows a popup that a tap on its picture
 * dismisses. The second test only creates the activity, fills tabTitles itself and hands
 * ImageListResponseHandler a hand-built array, so it fixes the grouping and the tab order. The
 * page helper binds one page of the pager's adapter off-screen and returns that page's image grid.
 */
package com.x.cat.huaymalay.menu.nawtang_all_today;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.x.cat.huaymalay.R;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Feeds;
import ui.ImageListResponseHandler;

/** Today's images: a tab and a page of images per group, fed by the feed stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityNawtangAllTodayTest {
    @Test
    public void groupsBecomeTabsWithTheirImagesAndAnImageOpensFullScreen() {
        Feeds.start();
        MainActivityNawtangAllToday screen = Robolectric.buildActivity(MainActivityNawtangAllToday.class).setup().get();
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        ViewPager2 pager = screen.findViewById(R.id.view_pager2);
        // The screen's request is answered asynchronously, so asserting before this poll succeeds
        // would see no tabs yet.
        Feeds.await(() -> tabs.getTabCount() == 2);
        assertEquals("Group one", tabs.getTabAt(0).getText().toString());
        assertEquals("Group two", tabs.getTabAt(1).getText().toString());
        assertEquals(0, tabs.getSelectedTabPosition());
        assertNotNull(((AdView) screen.findViewById(R.id.adView)).getLoadedRequest());

        // Tabs and pages stay in step both ways.
        tabs.selectTab(tabs.getTabAt(1));
        // Selecting the second tab must move the pager to page 1.
        assertEquals(1, pager.getCurrentItem());
        // Passing false switches pages without smooth scrolling, so the change and the tab update
        // are in place before the next assertion.
        pager.setCurrentItem(0, false);
        assertEquals(0, tabs.getSelectedTabPosition());

        // Group 1 holds two images, group 2 one.
        RecyclerView page0 = page(pager, 0);
        // The first page must hold two images and the second one; page0 is kept for the click
        // check below.
        assertEquals(2, page0.getAdapter().getItemCount());
        assertEquals(1, page(pager, 1).getAdapter().getItemCount());

        RecyclerView.Adapter<RecyclerView.ViewHolder> images = (RecyclerView.Adapter<RecyclerView.ViewHolder>) page0.getAdapter();
        RecyclerView.ViewHolder image = images.createViewHolder(page0, 0);
        images.bindViewHolder(image, 0);
        // The click goes to the inner img_view, not the row itself.
        image.itemView.findViewById(R.id.img_view).performClick();
        // getLatestPopupWindow returns the last popup shown anywhere in the application, so the
        // test finds the full-screen popup without holding a reference to it.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup must be showing after the tap on the image.
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.image_view).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void tabsFollowStringOrderOfGroupIdsAndTakeTheirGroupNames() throws Exception {
        // Created only, so the stand-in's answer to the screen's own request stays queued.
        MainActivityNawtangAllToday screen = Robolectric.buildActivity(MainActivityNawtangAllToday.class).create().get();
        // Keys are ints while img_group values in the array are strings; the assertions show
        // groups 2 and 10 still pick up these names, and group 7 gets none.
        screen.tabTitles.put(2, "Two");
        screen.tabTitles.put(10, "Ten");
        // Traced: group "2" holds a and d, "10" holds b, "7" holds c. As strings "10" < "2" < "7",
        // so the tabs read Ten, Two and a tab with no text, and page 0 holds one image while page
        // 1 holds two.
        new ImageListResponseHandler(screen).onResponse(new JSONArray(
                "[{img_group:'2',file_name:'a'},{img_group:'10',file_name:'b'},{img_group:'7',file_name:'c'},"
                        + "{img_group:'2',file_name:'d'}]"));
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        // "10" sorts before "2"; a group without a name gets a tab without text.
        assertEquals(3, tabs.getTabCount());
        assertEquals("Ten", tabs.getTabAt(0).getText().toString());
        assertEquals("Two", tabs.getTabAt(1).getText().toString());
        // The third tab is group 7, which has no entry in tabTitles, so its text is null rather
        // than empty.
        assertNull(tabs.getTabAt(2).getText());
        ViewPager2 pager = screen.findViewById(R.id.view_pager2);
        assertEquals(1, page(pager, 0).getAdapter().getItemCount());
        assertEquals(2, page(pager, 1).getAdapter().getItemCount());
    }

    /** Binds page position of the pager's group adapter and returns its image grid. */
    private static RecyclerView page(ViewPager2 pager, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> pages = (RecyclerView.Adapter<RecyclerView.ViewHolder>) pager.getAdapter();
        // ViewPager2's first child is its internal RecyclerView, used here as the parent the page
        // view is created against.
        RecyclerView.ViewHolder holder = pages.createViewHolder((ViewGroup) pager.getChildAt(0), 0);
        pages.bindViewHolder(holder, position);
        // recycler_view_x is the image grid inside each page layout; its adapter holds that
        // group's images.
        return holder.itemView.findViewById(R.id.recycler_view_x);
    }
}
