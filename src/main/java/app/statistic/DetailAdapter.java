/*
 * Binds a list of JSON records into rows that each show a picture, loaded with Glide from
 * "pic_url", and a "date" text. Each bind trims the picture URL and uses the result to choose the
 * row's state. A non-blank URL hides the description and attaches a DetailImagePopupListener,
 * which reads the same list entry by position at click time. A blank URL shows the description
 * instead. The adapter's context and items fields are read directly by that listener. Any JSON
 * lookup failure during bind is rethrown unchecked.
 */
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

public final class DetailAdapter extends RecyclerView.Adapter {
    /**
     * Used for Glide loads and inflation, and read by DetailImagePopupListener.
     */
    public Context context;
    /**
     * One row per entry, so its size is the item count. Each entry needs string "pic_url" and
     * "date" keys or bind throws.
     */
    public ArrayList<JSONObject> items;

    /**
     * Looks up the three row views once per inflated row, so later binds reuse them.
     */
    public final class DetailViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView date;
        public TextView descView;

        public DetailViewHolder(View view) {
            super(view);
            // Fails fast if the enclosing adapter reference handed to this inner class is null.
            Checks.checkParameterNotNull(DetailAdapter.this, "this$0");
            this.image = (ImageView) view.findViewById(R.id.img_example_url);
            this.date = (TextView) view.findViewById(R.id.text_view_predictor_name);
            this.descView = (TextView) view.findViewById(R.id.text_view_desc_1);
        }
    }

    public DetailAdapter(Context context, ArrayList<JSONObject> arrayList) {
        this.context = context;
        this.items = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // Glide gets the raw, untrimmed URL; the trim below only decides the row's state.
            com.bumptech.glide.Glide.with(this.context).load(this.items.get(position).getString("pic_url")).into(((DetailViewHolder) holder).image);
            ((DetailViewHolder) holder).date.setText(this.items.get(position).getString("date"));
            String string = this.items.get(position).getString("pic_url");
            Checks.checkExpressionNotNull(string, "arrayList[position].getString(\"pic_url\")");
            // Trim whitespace from both ends of the picture URL.
            int length = string.length() - 1;
            boolean startFound = false;
            int start = 0;
            // Moves start forward past leading blanks, then moves length back past trailing
            // blanks. For "  a.png " start stops at 2 and length at 6, so the substring is
            // "a.png". For "   " start climbs to 3, past length 2, the loop ends and
            // subSequence(3, 3) is empty.
            while (start <= length) {
                char charAt = string.charAt(!startFound ? start : length);
                boolean isSpace = Character.isWhitespace(charAt) || Character.isSpaceChar(charAt);
                if (!startFound) {
                    if (!isSpace) {
                        startFound = true;
                    } else {
                        start++;
                    }
                } else if (!isSpace) {
                    break;
                } else {
                    length--;
                }
            }
            // Only a non-blank URL hides the description and makes the image clickable; a blank one
            // shows the description again and drops a recycled row's listener.
            if (!Checks.areEqual(string.subSequence(start, length + 1).toString(), "")) {
                ((DetailViewHolder) holder).descView.setVisibility(View.GONE);
                ((DetailViewHolder) holder).image.setOnClickListener(new DetailImagePopupListener(this, position));
            } else {
                ((DetailViewHolder) holder).descView.setVisibility(View.VISIBLE);
                ((DetailViewHolder) holder).image.setOnClickListener(null);
            }
        } catch (Throwable thrown) {
            // The original throwable propagates unchanged through the generic rethrow.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Checks.checkParameterNotNull(viewGroup, "parent");
        // Called only when RecyclerView needs a new holder; existing holders are rebound through
        // onBindViewHolder.
        return new DetailViewHolder(ViewInflater.inflate(this.context, R.layout.recycler_view_statisticts_item_2, viewGroup, false,
                "from(context)\n          …ts_item_2, parent, false)"));
    }

    // Rethrows checked JSON exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so nothing is converted. The RuntimeException return
        // type only lets callers write "throw".
        throw (T) thrown;
    }
}
