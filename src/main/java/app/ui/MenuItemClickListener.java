/*
 * Opens the activity for the menu position the listener was built with: 0 is MainActivityOther, 1
 * is MainActivityNawtang, 2 is HorosActivity and 3 is AnnounceActivity. Any other index returns
 * without starting anything.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.x.cat.huaymalay.menu.announce.AnnounceActivity;
import com.x.cat.huaymalay.menu.horos.HorosActivity;
import com.x.cat.huaymalay.menu.nawtang.MainActivityNawtang;
import com.x.cat.huaymalay.menu.other.MainActivityOther;

import app.checks.Checks;

public final class MenuItemClickListener
    implements View.OnClickListener {
  public final int index;
  public final MainMenuAdapter adapter;

  public MenuItemClickListener(int index, MainMenuAdapter adapter) {
    this.index = index;
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View v) {
    Intent intent;
    int index = this.index;
    MainMenuAdapter adapter = this.adapter;

    Checks.checkParameter(adapter, "this$0");

    switch (index) {
      case 1:
        intent = new Intent(adapter.context, MainActivityNawtang.class);
        break;
      case 0:
        intent = new Intent(adapter.context, MainActivityOther.class);
        break;
      case 2:
        intent = new Intent(adapter.context, HorosActivity.class);
        break;
      case 3:
        intent = new Intent(adapter.context, AnnounceActivity.class);
        break;
      default:
        return;
    }

    // The adapter's context need not be an Activity, and starting an activity from a non-Activity
    // context requires FLAG_ACTIVITY_NEW_TASK.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    adapter.context.startActivity(intent);
  }
}
