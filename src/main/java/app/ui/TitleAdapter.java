/*
 * RecyclerView adapter that shows each string of a list as one text row. When a click action is
 * given, it reports the clicked row's position to that action. MenuAdapter and OtherMenuAdapter
 * reuse its view holder and binding and add their own colouring or navigation.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.x.cat.huaymalay.R;

import java.util.List;
import java.util.function.IntConsumer;

/**
 * One text row per title; a row click hands its position to onRowClick when one is given.
 */
public class TitleAdapter extends RecyclerView.Adapter<TitleAdapter.TitleViewHolder> {
    public final Context context;
    public final List<String> titles;
    /**
     * Null means rows get no click listener.
     */
    public final IntConsumer onRowClick;

    public TitleAdapter(Context context, List<String> titles, IntConsumer onRowClick) {
        this.context = context;
        this.titles = titles;
        this.onRowClick = onRowClick;
    }

    @Override
    public TitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is inflated from recycler_view_main_menu_item, which must contain text_view_1
        // for the holder to find.
        return new TitleViewHolder(ViewInflater.inflate(context, R.layout.recycler_view_main_menu_item, parent, false,
                "from(context).inflate(recycler_view_main_menu_item)"));
    }

    @Override
    public void onBindViewHolder(TitleViewHolder holder, int position) {
        holder.title.setText(titles.get(position));
        // onRowClick is fixed for the adapter's lifetime, so either every bound row gets a
        // listener or none does.
        if (onRowClick != null) {
            // The lambda captures the position at bind time. For example, a row bound at position
            // 3 reports 3 until it is rebound.
            holder.itemView.setOnClickListener(view -> onRowClick.accept(position));
        }
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    public static final class TitleViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public TitleViewHolder(View view) {
            super(view);
            // The text view is looked up once per holder, so each bind only sets text.
            title = view.findViewById(R.id.text_view_1);
        }
    }
}
