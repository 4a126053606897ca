/*
 * Opens a full-screen popup of the tapped image: inflates popup_img with the adapter's context,
 * loads imageUrl into its image view with Glide and shows it centered. Tapping the popup image
 * closes it through a PopupDismissListener holding the same PopupWindow.
 */
package ui;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.x.cat.huaymalay.R;

import app.checks.Checks;

public final class ImagePreviewClickListener implements View.OnClickListener {
    public final ImageAdapter adapter;
    public final String imageUrl;

    public ImagePreviewClickListener(ImageAdapter adapter, String imageUrl) {
        this.adapter = adapter;
        this.imageUrl = imageUrl;
    }

    @Override
    public final void onClick(View view) {
        String imgUrl = this.imageUrl;
        ImageAdapter adapter = this.adapter;
        Checks.checkParameter(adapter,"this$0");
        Checks.checkExpressionValue(imgUrl, "imgUrl");

        View popupView = LayoutInflater.from(adapter.context).inflate(R.layout.popup_img, null, false);

        // MATCH_PARENT in both directions makes the popup cover the whole window.
        PopupWindow p = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView imageView = popupView.findViewById(R.id.image_view);
        imageView.setOnClickListener(new PopupDismissListener(p));

        try {
            com.bumptech.glide.Glide.with(adapter.context).load(imgUrl).into(imageView);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Focusable so the popup receives key events such as back; a non-null background drawable
        // is set alongside it.
        p.setFocusable(true);
        p.setBackgroundDrawable(new ColorDrawable());
        int[] location = new int[2];
        popupView.getLocationOnScreen(location);
        p.showAtLocation(popupView, Gravity.CENTER, 0, 0);
    }
}
