package other;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

/**
 * The other-results menu: one row per name; the row at a position opens the screen at that
 * position of SCREENS (the order of main_menu_other_result).
 */
public final class OtherMenuAdapter extends RecyclerView.Adapter<OtherMenuAdapter.MenuViewHolder> {
    private static final Class<?>[] SCREENS = {
        HanoyResultActivity.class, HanoySPActivity.class, HanoyVIPActivity.class, LaosActivity.class,
        MalayActivity.class, SetInterActivity.class, THSetActivity.class,
        Main4LottoSetThai10KuActivity.class, THGovMainActivity.class, RandomActivity.class,
    };

    private final Activity activity;
    private final String[] names;

    public OtherMenuAdapter(Activity activity, String[] names) {
        this.activity = activity;
        this.names = names;
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.recycler_view_main_menu_item, parent, false);
        return new MenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MenuViewHolder holder, int position) {
        holder.title.setText(names[position]);
        holder.container.setOnClickListener(
                v -> activity.startActivity(new Intent(activity, SCREENS[position])));
    }

    @Override
    public int getItemCount() {
        return names.length;
    }

    /**
     * The title and the clickable container of one menu row.
     */
    public static final class MenuViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final View container;

        MenuViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.text_view_1);
            container = view.findViewById(R.id.layout_container);
        }
    }
}
