/*
 * Opens the other-results menu and checks that its adapter holds exactly as many rows as the
 * screens array. For each row it binds a fresh holder, compares the label with the string array at
 * the same index, clicks the container, and expects the started intent to name the screen at that
 * index. The screens array therefore fixes the menu order, so adding, removing or moving a menu
 * row needs the same change here. The test ends by checking the banner's ad request and that back
 * finishes the menu.
 */
package com.x.cat.huaymalay.menu.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import com.x.cat.huaymalay.menu.random.RandomActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityOtherTest {
    @Test
    public void eachRowOpensItsScreenInMenuOrder() {
        Class<?>[] screens = {HanoyResultActivity.class, HanoySPActivity.class, HanoyVIPActivity.class,
            LaosActivity.class, MalayActivity.class, SetInterActivity.class, THSetActivity.class,
            Main4LottoSetThai10KuActivity.class, THGovMainActivity.class, RandomActivity.class};
        MainActivityOther menu = Robolectric.buildActivity(MainActivityOther.class).setup().get();
        String[] names = menu.getResources().getStringArray(R.array.main_menu_other_result);
        RecyclerView list = menu.findViewById(R.id.recycler_view);
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();

        // Only the screens array is matched to the row count; a shorter names array would throw
        // inside the loop instead.
        assertEquals(screens.length, rows.getItemCount());
        for (int i = 0; i < screens.length; i++) {
            RecyclerView.ViewHolder row = rows.createViewHolder(list, 0);
            rows.bindViewHolder(row, i);
            assertEquals(names[i], ((TextView) row.itemView.findViewById(R.id.text_view_1)).getText().toString());
            // Here the click goes to layout_container, not to the row's root view.
            row.itemView.findViewById(R.id.layout_container).performClick();
            // getNextStartedActivity removes the intent it returns, so each click is checked
            // against its own intent only.
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
        assertNotNull(((AdView) menu.findViewById(R.id.adView)).getLoadedRequest());

        menu.findViewById(R.id.img_button_back).performClick();
        assertTrue(menu.isFinishing());
    }
}
