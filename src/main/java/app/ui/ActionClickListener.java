/*
 * Click handler whose type selects both the action and the class target must be. Type 0 opens
 * AnnounceActivity from MainActivity2 and hides its announce text and icon. Type 1 dismisses a
 * PopupWindow. Any other value turns a RandomActivity layout white, starts a RandomCountdownTimer
 * and hides the activity's button. If target is the wrong class for its type, the click fails with
 * ClassCastException.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.x.cat.huaymalay.MainActivity2;
import com.x.cat.huaymalay.menu.announce.AnnounceActivity;
import com.x.cat.huaymalay.menu.random.RandomActivity;

import app.checks.Checks;

import random.RandomCountdownTimer;

public final class ActionClickListener
    implements View.OnClickListener {
  public final Object target;
  public final int type;

  @Override
  public void onClick(View view) {
    switch (type) {
      case 0: {
        MainActivity2 activity = (MainActivity2) target;
        Checks.checkParameter(activity, "this$0");
        Intent intent = new Intent(activity, AnnounceActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.getAnnounceText().setVisibility(View.GONE);
        ImageView announceIcon = activity.announceIconView;
        if (announceIcon == null) {
          Checks.throwUninitialized("image_announce_icon");
          // Throwing null ends this path even if the helper returns, so the icon is never used
          // while it is null.
          throw null;
        }
        announceIcon.setVisibility(View.GONE);
        break;
      }
      case 1: {
        PopupWindow popupWindow = (PopupWindow) target;
        Checks.checkParameter(popupWindow, "$popupWindow");
        popupWindow.dismiss();
        break;
      }
      default: {
        RandomActivity activity = (RandomActivity) target;
        Checks.checkParameter(activity, "this$0");
        View layout = activity.layout;
        if (layout == null) {
          Checks.throwUninitialized("layout_1");
          throw null;
        }
        layout.setBackgroundColor(Color.WHITE);
        new RandomCountdownTimer(50L, activity)
            .start();
        activity.getButton().setVisibility(View.GONE);
        break;
      }
    }
  }

  /**
   * The index is stored unchecked as type, so any value other than 0 or 1 falls to the
   * RandomActivity branch.
   */
  public ActionClickListener(Object target, int index) {
    this.type = index;
    this.target = target;
  }

}
