/*
 * On a failed fetch for MainActivity2, prints the error and undoes the loading state the same way
 * AnnounceResponseHandler does: it stops the refresh spinner if it is running and sets the
 * recycler view back to full opacity.
 */
package app.ui;

import android.view.View;

import com.x.cat.huaymalay.MainActivity2;

import api.ApiCallbacks;
import api.ApiException;

import app.checks.Checks;

public final class ErrorRefreshCallback
    implements ApiCallbacks.ErrorCallback {
  public final MainActivity2 activity;

  public ErrorRefreshCallback(MainActivity2 activity) {
    this.activity = activity;
  }

  @Override
  public final void onError(ApiException error) {
    MainActivity2 activity = this.activity;
    Checks.checkParameter(activity, "this$0");
    error.printStackTrace();
    if (activity.getSwipeRefreshLayout().isRefreshing())
      activity.getSwipeRefreshLayout().setRefreshing(false);
    View view = activity.recyclerView;
    Checks.checkNotNull(view);
    view.setAlpha(1.0F);
  }
}
