/*
 * Shows a JSON array of predictor records as rows, each with an example image, a name, a hot
 * message, a star count and an update badge. Each bind stores predictor_id and predictor_name in
 * fresh Ref holders. The row's container and hot-message listeners both capture these holders and
 * pass them to openDetail. openDetail starts MainActivityStatisticDetail with pid, pname and the
 * linkDetail given at construction. Tapping the image opens StatisticImagePopupListener, which
 * reads "example_url" from jsonArray at click time.
 */
package app.statistic;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.x.cat.huaymalay.R;
import com.x.cat.huaymalay.menu.nawtang_statistic.MainActivityStatisticDetail;

import app.checks.Checks;
import app.ui.ViewInflater;

import kotlin.jvm.internal.Ref;

import org.json.JSONArray;

public final class StatisticAdapter extends RecyclerView.Adapter {
    /**
     * Used for Glide loads, row inflation and starting the detail activity.
     */
    public Context context;
    /**
     * Read by position both here and in StatisticImagePopupListener. Its length is the item count.
     */
    public JSONArray jsonArray;
    /**
     * Passed through unchanged as the "link_detail" extra.
     */
    public String linkDetail;

    /**
     * Caches the six row views once per inflated row.
     */
    public final class StatisticViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView predictorName;
        public TextView hotMessage;
        public TextView updateBadge;
        public TextView starCount;
        public ConstraintLayout container;

        public StatisticViewHolder(View view) {
            super(view);
            Checks.checkParameterNotNull(StatisticAdapter.this, "this$0");
            this.image = (ImageView) view.findViewById(R.id.img_example_url);
            this.predictorName = (TextView) view.findViewById(R.id.text_view_predictor_name);
            this.hotMessage = (TextView) view.findViewById(R.id.text_view_hot_msg);
            this.updateBadge = (TextView) view.findViewById(R.id.text_view_update_msg);
            this.starCount = (TextView) view.findViewById(R.id.text_view_number_of_star);
            this.container = (ConstraintLayout) view.findViewById(R.id.layout_container);
        }
    }

    @Override
    public final int getItemCount() {
        return this.jsonArray.length();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // Both holders start as "". If a lookup below fails, the click listeners still open
            // the detail screen with empty strings. If only the name lookup fails, pid keeps its
            // value and pname stays "".
            Ref.ObjectRef<String> pidHolder = new Ref.ObjectRef<>();
            pidHolder.element = "";
            Ref.ObjectRef<String> pnameHolder = new Ref.ObjectRef<>();
            pnameHolder.element = "";
            // Failures in this block are printed and swallowed, unlike the lookups after it, which
            // propagate out of bind.
            try {
                String string = this.jsonArray.getJSONObject(position).getString("predictor_id");
                Checks.checkExpressionNotNull(string, "jsonArray.getJSONObject(…getString(\"predictor_id\")");
                pidHolder.element = string;
                String name = this.jsonArray.getJSONObject(position).getString("predictor_name");
                Checks.checkExpressionNotNull(name, "jsonArray.getJSONObject(…tString(\"predictor_name\")");
                pnameHolder.element = name;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A missing example_url, hot_msg or count throws here and is rethrown unchecked.
            // org.json's getString also turns a numeric count into text.
            com.bumptech.glide.Glide.with(this.context).load(this.jsonArray.getJSONObject(position).getString("example_url")).into(((StatisticViewHolder) holder).image);
            ((StatisticViewHolder) holder).predictorName.setText(pnameHolder.element);
            ((StatisticViewHolder) holder).hotMessage.setText(this.jsonArray.getJSONObject(position).getString("hot_msg"));
            ((StatisticViewHolder) holder).starCount.setText(this.jsonArray.getJSONObject(position).getString("count"));
            // Only a today_link of 1 shows the badge; any other value or a missing key hides it.
            try {
                if (this.jsonArray.getJSONObject(position).getInt("today_link") == 1) {
                    ((StatisticViewHolder) holder).updateBadge.setVisibility(View.VISIBLE);
                } else {
                    ((StatisticViewHolder) holder).updateBadge.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                ((StatisticViewHolder) holder).updateBadge.setVisibility(View.GONE);
            }
            ((StatisticViewHolder) holder).image.setOnClickListener(new StatisticImagePopupListener(this, position));
            ((StatisticViewHolder) holder).container.setOnClickListener(new StatisticPidClickListener(this, pidHolder, pnameHolder));
            ((StatisticViewHolder) holder).hotMessage.setOnClickListener(new StatisticNameClickListener(this, pidHolder, pnameHolder));
        } catch (Throwable thrown) {
            // Rethrows JSON exceptions unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Checks.checkParameterNotNull(viewGroup, "parent");
        // Every row uses the same item layout.
        return new StatisticViewHolder(ViewInflater.inflate(this.context, R.layout.recycler_view_statisticts_item_1, viewGroup, false,
                "from(context)\n          …ts_item_1, parent, false)"));
    }

    public StatisticAdapter(Context context, JSONArray jsonArray, String linkDetail) {
        // Only jsonArray is null-checked; context and linkDetail are stored as given.
        Checks.checkParameterNotNull(jsonArray, "jsonArray");
        this.context = context;
        this.jsonArray = jsonArray;
        this.linkDetail = linkDetail;
    }

    /**
     * Builds and starts the detail screen's intent from the row's pid and name plus the adapter's
     * linkDetail. A null pid or pname fails here.
     */
    public final void openDetail(String pid, String pname) {
        Checks.checkParameterNotNull(pid, "pid");
        Checks.checkParameterNotNull(pname, "pname");
        Intent intent = new Intent(this.context, MainActivityStatisticDetail.class);
        intent.putExtra("pid", pid);
        intent.putExtra("link_detail", this.linkDetail);
        intent.putExtra("pname", pname);
        // FLAG_ACTIVITY_NEW_TASK is needed when the context is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Starts from the adapter's context, which the popup and Glide also use.
        this.context.startActivity(intent);
    }

    // Rethrows checked JSON exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast means the original exception type is what callers see.
        throw (T) thrown;
    }
}
