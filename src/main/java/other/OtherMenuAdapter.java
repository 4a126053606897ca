/*
 * Menu of other result screens: the given names are shown as rows, and clicking row i starts the
 * activity class at index i of SCREENS. Names and classes are matched only by position.
 */
package other;

import android.app.Activity;
import android.content.Intent;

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

import java.util.Arrays;

import app.ui.TitleAdapter;

/**
 * The other-results menu: one row per name; the row at a position opens the screen at that
 * position of SCREENS (the order of main_menu_other_result).
 */
public final class OtherMenuAdapter extends TitleAdapter {
    /**
     * Holds ten screens, and the names must be in the same order. Clicking a row with a position
     * of 10 or more throws ArrayIndexOutOfBoundsException.
     */
    private static final Class<?>[] SCREENS = {
        HanoyResultActivity.class, HanoySPActivity.class, HanoyVIPActivity.class, LaosActivity.class,
        MalayActivity.class, SetInterActivity.class, THSetActivity.class,
        Main4LottoSetThai10KuActivity.class, THGovMainActivity.class, RandomActivity.class,
    };

    public OtherMenuAdapter(Activity activity, String[] names) {
        // Arrays.asList wraps the names array, so the row count equals names.length.
        super(activity, Arrays.asList(names), position -> activity.startActivity(new Intent(activity, SCREENS[position])));
    }
}
