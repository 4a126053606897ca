/*
 * Fills a grid from JSON items: each cell loads the item's file_name into an ImageView with Glide
 * and opens a full-screen preview of it when tapped. items starts unset and must be assigned
 * before the list asks for its size; GroupAdapter assigns it right after construction.
 */
package ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.x.cat.huaymalay.R;

import app.checks.Checks;

import java.util.ArrayList;

import org.json.JSONObject;

public final class ImageAdapter extends RecyclerView.Adapter {
    /**
     * No default value; the count and bind methods check it for null, so it has to be set before
     * the adapter is attached.
     */
    public ArrayList<JSONObject> items;
    public Context context;

    public ImageAdapter(Context context) {
        Checks.checkParameter(context,"context");


        this.context = context;

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Checks.checkParameter(parent,"parent");
        View view = (LayoutInflater.from(parent.getContext()).inflate(R.layout.img_nawtang_layout, parent, false));
        Checks.checkExpressionValue(view,"from(parent.context)\n   \u2026ng_layout, parent, false)");

        return new ImageViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        try {
            ImageViewHolder holder = (ImageViewHolder) viewHolder;
            ArrayList list = this.items;
            Checks.checkNotNull(list);
            JSONObject item = (JSONObject)list.get(position);
            // file_name is used as the image URL both for loading and for the preview; a missing
            // field throws JSONException, rethrown unchecked.
            String url = item.getString("file_name");

            ImageView imgNawtangImage = holder.imageView;
            com.bumptech.glide.Glide.with(context).load(url).into(imgNawtangImage);

            // A new listener on each bind keeps a recycled cell previewing its current URL rather
            // than an earlier one.
            imgNawtangImage.setOnClickListener(new ImagePreviewClickListener(this,url));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final int getItemCount() {
        ArrayList<JSONObject> list = this.items;
        Checks.checkNotNull(list);
        return list.size();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            View  view = itemView.findViewById(R.id.img_view);
            Checks.checkExpressionValue(view,"itemView.findViewById(R.id.img_view)");
           // The cast assumes img_view in img_nawtang_layout is an ImageView.
           imageView = (ImageView)view;
        }
    }
}
