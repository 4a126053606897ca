package nawtang;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import com.x.cat.huaymalay.menu.nawtang_all_today.MainActivityNawtangAllToday;
import com.x.cat.huaymalay.menu.nawtang_statistic.MainActivityStatistic;

import java.util.Arrays;

import app.ui.TitleAdapter;

/**
 * Rows of the nawtang menu, each on the colour of the same position; row 0 opens today's images,
 * every other row a predictor statistics screen titled by its name.
 */
public final class MenuAdapter extends TitleAdapter {
    /**
     * There must be at least as many colours as names, each accepted by Color.parseColor (e.g.
     * "#FF0000"); otherwise binding throws.
     */
    public final String[] colors;

    public MenuAdapter(Activity activity, String[] names, String[] colors) {
        // names is captured here, so the clicked row's name reaches the screen it opens.
        super(activity, Arrays.asList(names), position -> open(activity, position, names[position]));
        this.colors = colors;
    }

    @Override
    public void onBindViewHolder(TitleViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The colour is set after super on every bind, so a reused row view never keeps another
        // position's colour.
        holder.itemView.setBackgroundColor(Color.parseColor(colors[position]));
    }

    /**
     * Opens the screen of a row: today's images for row 0, else the statistics of the predictor
     * feeds under the row's name.
     */
    public static void open(Activity activity, int position, String name) {
        Intent intent;
        // Row 0 always opens today's images, so a reordered names array must keep that row first.
        if (position == 0) {
            intent = new Intent(activity, MainActivityNawtangAllToday.class);
        } else {
            intent = new Intent(activity, MainActivityStatistic.class);
            // The opened screen reads these extras under these exact keys.
            intent.putExtra("title_name", name);
            intent.putExtra("link", "https://service.example/get_predictor_stat");
            intent.putExtra("link_detail", "https://service.example/get_predictor_detail");
            intent.putExtra("today_update", "https://service.example/get_today_link");
        }
        activity.startActivity(intent);
    }
}
