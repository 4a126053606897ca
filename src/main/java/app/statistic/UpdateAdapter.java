package app.statistic;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.checks.Checks;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Today's entries of one predictor; each cell shows the entry's picture and date as the detail
 * screen's rows do.
 */
public final class UpdateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public String pid;
    private final DetailAdapter rows;

    public UpdateAdapter(Context context, String pid, ArrayList<JSONObject> arrayList) {
        Checks.checkParameterNotNull(pid, "pid");
        this.pid = pid;
        this.rows = new DetailAdapter(context, arrayList);
    }

    @Override
    public final int getItemCount() {
        return rows.getItemCount();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        rows.onBindViewHolder(holder, position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return rows.onCreateViewHolder(viewGroup, viewType);
    }
}
