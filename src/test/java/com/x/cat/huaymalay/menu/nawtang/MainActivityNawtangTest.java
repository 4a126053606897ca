/*
 * Opens the nawtang menu through Robolectric and walks every row its adapter holds, binding each
 * on a fresh holder and checking its label and background against the two string arrays at the
 * same index. Each row is then clicked and the intent it started is read. Row 0 must open the
 * all-today screen with no extras, and every later row must open the statistic screen with its own
 * name and three fixed addresses. The test ends by checking that the banner was given an ad
 * request and that back finishes the menu.
 */
package com.x.cat.huaymalay.menu.nawtang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.x.cat.huaymalay.R;
import com.x.cat.huaymalay.menu.nawtang_all_today.MainActivityNawtangAllToday;
import com.x.cat.huaymalay.menu.nawtang_statistic.MainActivityStatistic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The nawtang menu: coloured rows that open today's images or a predictor statistics screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityNawtangTest {
    @Test
    public void eachRowShowsItsColourAndOpensItsScreen() {
        MainActivityNawtang menu = Robolectric.buildActivity(MainActivityNawtang.class).setup().get();
        String[] names = menu.getResources().getStringArray(R.array.main_menu_nawtang_name);
        String[] colors = menu.getResources().getStringArray(R.array.main_menu_nawtang_color_list);
        RecyclerView list = menu.findViewById(R.id.recycler_view);
        // The unchecked cast lets the test call createViewHolder and bindViewHolder itself, so
        // rows are produced without the list ever being laid out.
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        // The row count must equal the names array; the colour array is indexed by the same i, so
        // it needs at least as many entries.
        assertEquals(names.length, rows.getItemCount());
        for (int i = 0; i < names.length; i++) {
            RecyclerView.ViewHolder row = rows.createViewHolder(list, 0);
            rows.bindViewHolder(row, i);
            assertEquals(names[i], ((TextView) row.itemView.findViewById(R.id.text_view_1)).getText().toString());
            // The background must be a plain ColorDrawable or the cast fails the test, and the
            // array entry goes through Color.parseColor so both sides compare as the same packed
            // int.
            assertEquals(Color.parseColor(colors[i]), ((ColorDrawable) row.itemView.getBackground()).getColor());
            row.itemView.performClick();
            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only the intent its own click started.
            Intent opened = shadowOf(menu).getNextStartedActivity();
            if (i == 0) {
                assertEquals(MainActivityNawtangAllToday.class.getName(), opened.getComponent().getClassName());
                assertNull(opened.getExtras());
            } else {
                assertEquals(MainActivityStatistic.class.getName(), opened.getComponent().getClassName());
                assertEquals(names[i], opened.getStringExtra("title_name"));
                assertEquals("https://service.example/get_predictor_stat", opened.getStringExtra("link"));
                assertEquals("https://service.example/get_predictor_detail", opened.getStringExtra("link_detail"));
                assertEquals("https://service.example/get_today_link", opened.getStringExtra("today_update"));
            }
        }
        // getLoadedRequest is non-null only once the screen has called loadAd on this banner.
        assertNotNull(((AdView) menu.findViewById(R.id.adView)).getLoadedRequest());

        menu.findViewById(R.id.image_view_button_back).performClick();
        assertTrue(menu.isFinishing());
    }
}
