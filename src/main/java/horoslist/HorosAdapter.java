/*
 * RecyclerView adapter that lists one day's horoscope entries, each row showing an entry's name
 * and its reading. It reads the list it was given at every bind and count, so that list's current
 * size and content decide what is shown.
 */
package horoslist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.x.cat.huaymalay.R;

import java.util.ArrayList;

import app.ui.ViewInflater;
import horoscope.HoroscopeItem;

/**
 * The horoscope entries of one day: a name and its reading per row.
 */
public final class HorosAdapter extends RecyclerView.Adapter<HorosAdapter.HorosViewHolder> {
    public final Context context;
    public final ArrayList<HoroscopeItem> items;

    public HorosAdapter(Context context, ArrayList<HoroscopeItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public HorosViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated from recycler_view_horos_item, which must contain text_view_title and
        // text_view_detail.
        return new HorosViewHolder(ViewInflater.inflate(context, R.layout.recycler_view_horos_item, parent, false,
                "from(context).inflate(recycler_view_horos_item)"));
    }

    @Override
    public void onBindViewHolder(HorosViewHolder holder, int position) {
        // Both texts are overwritten on every bind, so a recycled holder never shows a previous
        // entry's name or reading.
        holder.name.setText(items.get(position).name);
        holder.detail.setText(items.get(position).detail);
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return items.size();
    }

    public static final class HorosViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView detail;

        public HorosViewHolder(View view) {
            super(view);
            // Both text views are looked up once per holder, so binding only sets text.
            name = view.findViewById(R.id.text_view_title);
            detail = view.findViewById(R.id.text_view_detail);
        }
    }
}
