package hanoy;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;

import app.ui.LottoHistoryAdapter;

/**
 * Hanoy results, one draw per row (date, result_1, result_2). The feed comes from the same server
 * as the special and VIP results, so its rows are shown the same way: LottoHistoryAdapter's rows.
 */
public final class HanoyResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LottoHistoryAdapter rows;

    public HanoyResultAdapter(Activity activity, JSONArray results) {
        this.rows = new LottoHistoryAdapter(activity, results);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return rows.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        rows.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return rows.getItemCount();
    }
}
