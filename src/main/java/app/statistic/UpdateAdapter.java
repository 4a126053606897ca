package app.statistic;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.x.cat.huaymalay.R;

import app.checks.Checks;
import app.ui.ViewInflater;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Today's entries of one predictor; each cell shows the entry's picture and date.
 */
public final class UpdateAdapter extends RecyclerView.Adapter {
    public Context context;
    public String pid;
    public ArrayList<JSONObject> items;

    public final class UpdateViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView date;

        public UpdateViewHolder(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.img_update);
            this.date = (TextView) view.findViewById(R.id.text_view_update_date);
        }
    }

    public UpdateAdapter(Context context, String pid, ArrayList<JSONObject> arrayList) {
        Checks.checkParameterNotNull(pid, "pid");
        this.context = context;
        this.pid = pid;
        this.items = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Entries without pic_url or date show what they have.
        JSONObject item = this.items.get(position);
        com.bumptech.glide.Glide.with(this.context).load(item.optString("pic_url")).into(((UpdateViewHolder) holder).image);
        ((UpdateViewHolder) holder).date.setText(item.optString("date"));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Checks.checkParameterNotNull(viewGroup, "parent");
        return new UpdateViewHolder(ViewInflater.inflate2(this.context, R.layout.recycler_view_update_nawtang_item, viewGroup, false,
                "from(context)\n          …date_item, parent, false)"));
    }
}
