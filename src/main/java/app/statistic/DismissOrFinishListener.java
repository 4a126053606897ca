/*
 * A single click listener whose action depends on mode. Mode 0 treats the target as a PopupWindow
 * and dismisses it. Any other mode treats the target as a THGovMainActivity and finishes it.
 */
package app.statistic;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import app.checks.Checks;

import com.x.cat.huaymalay.menu.other.thaigov.THGovMainActivity;

public final class DismissOrFinishListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public DismissOrFinishListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The target's real type must match the mode, or the cast throws ClassCastException.
        // StatisticImagePopupListener, for example, passes a popup with mode 0.
        switch (mode) {
            case 0:
                PopupWindow popupWindow = (PopupWindow) target;
                Checks.checkParameterNotNull(popupWindow, "$popupWindow");
                popupWindow.dismiss();
                return;
            default:
                Activity thGovMainActivity = (THGovMainActivity) target;
                Checks.checkParameterNotNull(thGovMainActivity, "this$0");
                thGovMainActivity.finish();
                return;
        }
    }
}
