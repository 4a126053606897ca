/*
 * Shows one page per group, each holding a two-column grid of images. The adapter keeps every
 * image item plus parallel lists of titles and names; the page count comes from the titles, and
 * binding a page keeps the items whose img_group equals the name at that position and hands them
 * to a fresh ImageAdapter. JSON errors while binding are rethrown unchecked.
 */
package ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.x.cat.huaymalay.R;

import app.checks.Checks;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ui.ViewInflater;

public final class GroupAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Items of all groups in one array; each needs a string img_group field or binding throws.
     */
    public JSONArray groupItems;
    /**
     * Counted for the page total while groupNames is indexed by position, so groupNames needs at
     * least as many entries as groupTitles or binding throws IndexOutOfBoundsException.
     */
    public ArrayList<String>  groupTitles;
   public ArrayList<String>  groupNames;

    public GroupAdapter(Context context, JSONArray groupItems, ArrayList<String> groupTitles, ArrayList<String> groupNames) {
        Checks.checkParameter(context,"context");


        this.context = context;
        this.groupItems = groupItems;
        this.groupTitles = groupTitles;
        this.groupNames = groupNames;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Checks.checkParameter(parent,"parent");
      View invoke=ViewInflater.inflate(context, R.layout.layout_viewpager_2_item_nawtang_today, parent, false,"from(context)\n          …ang_today, parent, false)");
        return new GroupViewHolder(invoke);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        try {
            GroupViewHolder holder = (GroupViewHolder) viewHolder;

            ArrayList  groupSpecificItems = new ArrayList<JSONObject>();
            // Scans the whole array on every bind; with 30 items over 3 groups, each page bind
            // reads all 30 and keeps the matches.
            for (int index = 0; index < this.groupItems.length(); ++index) {
                JSONObject  item = groupItems.getJSONObject(index);
                if (item.getString("img_group").equals(groupNames.get(position))) {
                    groupSpecificItems.add(item);
                }
            }

            // A new inner adapter and grid are set on each bind, so a recycled page shows only its
            // current group.
            ImageAdapter imageAdapter = new ImageAdapter(context);
            imageAdapter.items= groupSpecificItems;
            holder.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            holder.recyclerView.setAdapter(imageAdapter);
        } catch (Throwable t) {
            // JSONException from getJSONObject or getString leaves this method unchanged even
            // though the override declares no checked exception.
            throw sneakyThrow(t);
        }

    }

    @Override
    public final int getItemCount() {
        return groupTitles.size();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is; the RuntimeException
        // return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }

    public final class GroupViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView recyclerView ;

        public GroupViewHolder(View itemView) {
            super(itemView);
            Checks.checkParameter(GroupAdapter.this,"this$0");

            // The item layout must contain recycler_view_x, or recyclerView stays null and binding
            // fails.
            this.recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view_x);
        }
    }
}
