/*
 * Click handler chosen by type. Type 0 casts target to MainActivity2 and passes the clicked view
 * to showPopup. Any other type casts target to a PopupWindow and dismisses it. A target of the
 * wrong class fails on click with ClassCastException.
 */
package app.ui;

import android.view.View;
import android.widget.PopupWindow;

import com.x.cat.huaymalay.MainActivity2;

import app.checks.Checks;

public final class ViewClickListener implements View.OnClickListener {
  public final Object target;
  public final int type;

  @Override
  public void onClick(View view) {
    switch (type) {
      case 0: {
        MainActivity2 activity = (MainActivity2) target;
        Checks.checkParameter(activity, "this$0");
        Checks.checkExpressionValue(view, "it");
        activity.showPopup(view);
        break;
      }
      default: {
        PopupWindow popupWindow = (PopupWindow) target;
        Checks.checkParameter(popupWindow, "$popupWindow");
        popupWindow.dismiss();
        break;
      }
    }
  }

  public ViewClickListener(Object target, int type) {

    this.type = type;
    this.target = target;
  }

}
