package nawtang;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.x.cat.huaymalay.R;
import com.x.cat.huaymalay.menu.nawtang_all_today.MainActivityNawtangAllToday;
import com.x.cat.huaymalay.menu.nawtang_statistic.MainActivityStatistic;

import app.checks.Checks;
import app.ui.ViewInflater;

/**
 * Rows of the nawtang menu, each on the colour of the same position; row 0 opens today's images,
 * every other row a predictor statistics screen titled by its name.
 */
public final class MenuAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final String[] names;
    public final String[] colors;

    public MenuAdapter(Activity activity, String[] names, String[] colors) {
        Checks.checkParameter(activity, "activity");
        this.activity = activity;
        this.names = names;
        this.colors = colors;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Checks.checkParameter(parent, "parent");
        return new MenuViewHolder(ViewInflater.inflate2(activity, R.layout.recycler_view_main_menu_item, parent, false,
                "from(context).inflate(…menu_item, parent, false)"));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MenuViewHolder menuViewHolder = (MenuViewHolder) holder;
        String name = names[position];
        menuViewHolder.title.setText(name);
        menuViewHolder.container.setBackgroundColor(Color.parseColor(colors[position]));
        menuViewHolder.container.setOnClickListener(view -> open(position, name));
    }

    @Override
    public final int getItemCount() {
        return names.length;
    }

    /**
     * Opens the screen of a row: today's images for row 0, else the statistics of the stand-in's
     * predictor feeds under the row's name.
     */
    public final void open(int position, String name) {
        Intent intent;
        if (position == 0) {
            intent = new Intent(activity, MainActivityNawtangAllToday.class);
        } else {
            intent = new Intent(activity, MainActivityStatistic.class);
            intent.putExtra("title_name", name);
            intent.putExtra("link", "https://service.example/get_predictor_stat");
            intent.putExtra("link_detail", "https://service.example/get_predictor_detail");
            intent.putExtra("today_update", "https://service.example/get_today_link");
        }
        activity.startActivity(intent);
    }

    /**
     * Holds the title and the coloured, clickable container of one row.
     */
    public static final class MenuViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public LinearLayout container;

        public MenuViewHolder(View view) {
            super(view);
            this.title = (TextView) view.findViewById(R.id.text_view_1);
            this.container = (LinearLayout) view.findViewById(R.id.layout_container);
        }
    }
}
