/*
 * Closes the given PopupWindow when the view it is attached to is clicked;
 * ImagePreviewClickListener attaches it to the preview image so one tap closes the preview.
 */
package ui;

import android.view.View;
import android.widget.PopupWindow;

import app.checks.Checks;

public final class PopupDismissListener implements View.OnClickListener {
    public final PopupWindow popupWindow;

    public PopupDismissListener(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        PopupWindow window = this.popupWindow;
        Checks.checkParameter(window,"$popupWindow");
        window.dismiss();
    }
}
