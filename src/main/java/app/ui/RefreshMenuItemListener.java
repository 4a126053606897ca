/*
 * Handles the refresh item of MainActivity2's popup menu with the same 5000 ms throttle as a swipe
 * refresh, but leaves the spinner alone when throttled; other items are ignored.
 */
package app.ui;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.x.cat.huaymalay.MainActivity2;
import com.x.cat.huaymalay.R;

import app.checks.Checks;

public final class RefreshMenuItemListener implements PopupMenu.OnMenuItemClickListener {
  public final MainActivity2 activity;

  public RefreshMenuItemListener(MainActivity2 activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem item) {
    MainActivity2 activity = this.activity;
    Checks.checkParameter(activity, "this$0");
    if (item.getItemId() == R.id.menu_item_refresh) {
      activity.refreshRequestTime = System.currentTimeMillis();
      if (activity.refreshRequestTime - activity.lastRefreshTime >= 5000L) {
        activity.fetchResults();
        activity.lastRefreshTime = activity.refreshRequestTime;
      }
    }
    // Returning false reports the click as not consumed, for every item.
    return false;
  }
}
