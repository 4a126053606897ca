/*
 * Plays two roles depending on owner. As a swipe-refresh listener it expects a MainActivity2, and
 * as an error callback it expects a THGovMainActivity, so each method casts owner and fails for
 * the other type.
 */
package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.x.cat.huaymalay.MainActivity2;
import com.x.cat.huaymalay.menu.other.thaigov.THGovMainActivity;

import api.ApiCallbacks;
import api.ApiException;

import base.BaseActivity;

import app.checks.Checks;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener, ApiCallbacks.ErrorCallback {
  public final BaseActivity owner;

  public RefreshListener(BaseActivity activity) {
    this.owner = activity;
  }

  @Override
  public final void onRefresh() {
    MainActivity2 activity = (MainActivity2) owner;
    Checks.checkParameter(activity, "this$0");
    activity.refreshRequestTime = System.currentTimeMillis();
    // Refreshes are throttled to one per 5000 ms. With lastRefreshTime at 10000, a pull at 13000
    // only stops the spinner, while one at 15000 fetches and moves lastRefreshTime to 15000.
    if (activity.refreshRequestTime - activity.lastRefreshTime >= 5000L) {
      activity.fetchResults();
      activity.lastRefreshTime = activity.refreshRequestTime;
    } else if (activity.getSwipeRefreshLayout().isRefreshing()) {
      activity.getSwipeRefreshLayout().setRefreshing(false);
    }
  }

  @Override
  public final void onError(ApiException error) {
    THGovMainActivity activity = (THGovMainActivity) owner;
    Checks.checkParameter(activity, "this$0");
    error.printStackTrace();
    activity.hideLoading();
  }
}
