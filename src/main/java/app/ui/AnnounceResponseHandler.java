/*
 * Handles a successful results fetch for MainActivity2. It caches the JSON array in
 * MainActivity.cachedResults and redraws the results. If no announcement has been shown yet, it
 * looks for an entry whose announce field is 1 and queues a request whose success handler is
 * ResponseHandler type 0. It always ends by stopping the refresh spinner and restoring the list's
 * full opacity.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.x.cat.huaymalay.MainActivity;
import com.x.cat.huaymalay.MainActivity2;

import api.ApiCallbacks;

import app.checks.Checks;

import org.json.JSONArray;
import org.json.JSONObject;

import network.StringRequest;
import network.VolleySingleton;

public final class AnnounceResponseHandler
    implements ApiCallbacks.SuccessCallback {
  public final MainActivity2 activity;

  public AnnounceResponseHandler(MainActivity2 activity) {
    this.activity = activity;
  }

  @Override
  public final void onResponse(Object obj) {
    MainActivity2 activity = this.activity;
    JSONArray response = (JSONArray) obj;
    Checks.checkParameter(activity, "this$0");
    MainActivity.cachedResults = response;
    activity.displayResults();
    Checks.checkExpressionValue(response, "response");
    boolean announceShown = activity.announceShown;
    if (!announceShown) {
      int index = 0;
      try {
        int length = response.length();
        if (length > 0) {

          int count = response.length();

          boolean found = false;
          // The labelled block leaves found true only when the loop breaks out; running past the
          // last entry falls through to found = false. For entries with announce values 0 then 1,
          // the scan stops at index 1.
          Label: {
            while (index < count) {
              JSONObject json = response.getJSONObject(index);
              if (json.getInt("announce") == 1) {
                found = true;
                break Label;
              }
              index++;
            }
            found = false;
          }

          if (found) {
            announceShown = activity.announceShown;
            if (!announceShown) {
              Context context = activity.getApplicationContext();
              VolleySingleton.getInstance(context).add(new StringRequest(
                  "https://api.example/get_announce",
                  new ResponseHandler(
                      activity, 0),
                  PrintErrorCallback.INSTANCE
              ));
            }

          }
        }
      } catch (Exception error) {
        // A missing or non-integer announce field throws JSONException, which skips the request
        // but still lets the spinner and alpha be reset below.
        error.printStackTrace();
      }
    }
    if (activity.getSwipeRefreshLayout().isRefreshing())
      activity.getSwipeRefreshLayout().setRefreshing(false);
    View view = activity.recyclerView;
    Checks.checkNotNull(view);
    view.setAlpha(1.0F);
  }
}
