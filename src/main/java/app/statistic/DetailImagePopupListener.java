/*
 * Shows a full-screen popup with a detail entry's picture when a row's image is tapped. At click
 * time it reads "pic_url" from the adapter's items at the stored position and inflates the popup
 * layout. It then loads the picture with Glide and hands the popup to a ViewClickListener set on
 * the image.
 */
package app.statistic;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.x.cat.huaymalay.R;

import app.checks.Checks;
import app.ui.ViewClickListener;

public final class DetailImagePopupListener implements View.OnClickListener {
    public final DetailAdapter adapter;
    public final int position;

    public DetailImagePopupListener(DetailAdapter detailAdapter, int position) {
        this.adapter = detailAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        try {
            DetailAdapter detailAdapter = this.adapter;
            int position = this.position;
            Checks.checkParameterNotNull(detailAdapter, "this$0");
            // A missing "pic_url" throws JSONException here, which escapes through sneakyThrow.
            String string = detailAdapter.items.get(position).getString("pic_url");
            Checks.checkExpressionNotNull(string, "arrayList[position].getString(\"pic_url\")");
            View inflate = LayoutInflater.from(detailAdapter.context).inflate(R.layout.popup_img, null, false);
            PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ImageView imageView = (ImageView) inflate.findViewById(R.id.image_view);
            imageView.setOnClickListener(new ViewClickListener(popupWindow, 1));
            // A Glide failure is only printed, so the popup still opens without a picture.
            try {
                com.bumptech.glide.Glide.with(detailAdapter.context).load(string).into(imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A focusable popup receives key input while it is shown.
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            inflate.getLocationOnScreen(new int[2]);
            // Centered on screen with no offset.
            popupWindow.showAtLocation(inflate, Gravity.CENTER, 0, 0);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked JSON exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
