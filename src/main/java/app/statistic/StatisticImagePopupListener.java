/*
 * Shows a full-screen popup with one statistic row's example image. At click time it reads
 * "example_url" from the adapter's jsonArray at the stored position, inflates the popup layout and
 * loads the image with Glide. The image gets a DismissOrFinishListener in mode 0, so tapping the
 * picture dismisses the popup.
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

public final class StatisticImagePopupListener implements View.OnClickListener {
    public final StatisticAdapter adapter;
    public final int position;

    public StatisticImagePopupListener(StatisticAdapter statisticAdapter, int position) {
        this.adapter = statisticAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        try {
            StatisticAdapter statisticAdapter = this.adapter;
            int position = this.position;
            Checks.checkParameterNotNull(statisticAdapter, "this$0");
            // A missing "example_url" throws JSONException, rethrown unchecked below.
            String string = statisticAdapter.jsonArray.getJSONObject(position).getString("example_url");
            Checks.checkExpressionNotNull(string, "jsonArray.getJSONObject(….getString(\"example_url\")");
            View inflate = LayoutInflater.from(statisticAdapter.context).inflate(R.layout.popup_img, null, false);
            // The popup fills the screen.
            PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The popup layout must contain this image view, or the next line throws
            // NullPointerException.
            ImageView imageView = (ImageView) inflate.findViewById(R.id.image_view);
            imageView.setOnClickListener(new DismissOrFinishListener(popupWindow, 0));
            // A Glide failure is only printed, so the popup still opens empty.
            try {
                com.bumptech.glide.Glide.with(statisticAdapter.context).load(string).into(imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Focusable so the popup receives key input while shown.
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            inflate.getLocationOnScreen(new int[2]);
            // Centered on screen with no offset.
            popupWindow.showAtLocation(inflate, Gravity.CENTER, 0, 0);
        } catch (Throwable thrown) {
            // Rethrows the JSON failure unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked JSON exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
