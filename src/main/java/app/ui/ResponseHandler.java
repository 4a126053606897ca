/*
 * Success handler whose type selects the owner and the work. Type 0 treats owner as MainActivity2,
 * shows the first entry's title as the announcement and marks announceShown. Any other type treats
 * owner as HanoyResultActivity: it drops one marked row, binds the rest to a LottoHistoryAdapter,
 * loads an ad if rows remain and ends the loading state.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.x.cat.huaymalay.MainActivity2;
import com.x.cat.huaymalay.menu.other.hanoy.HanoyResultActivity;

import api.ApiCallbacks;

import base.BaseActivity;

import app.checks.Checks;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ResponseHandler
    implements ApiCallbacks.SuccessCallback {
  public final int type;
  public final BaseActivity owner;

  public ResponseHandler(BaseActivity activity, int type) {
    this.type = type;
    this.owner = activity;
  }

  @Override
  public final void onResponse(Object obj) {
    try {
      JSONArray response;
      switch (type) {
        case 0: {
          MainActivity2 activity = (MainActivity2) owner;
          response = (JSONArray) obj;
          Checks.checkParameter(activity, "this$0");

          // An empty array or a missing title throws JSONException, which the outer catch rethrows
          // unchecked, and announceShown stays false.
          String title = response.getJSONObject(0).getString("title");
          activity.getAnnounceText().setText(title);
          activity.getAnnounceText().setVisibility(View.VISIBLE);
          ImageView imageView = activity.announceIconView;
          if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
            // announceShown is set only after the icon is shown, and AnnounceResponseHandler
            // checks it so the announcement is not requested again.
            activity.announceShown = true;
          } else {
            Checks.throwUninitialized("image_announce_icon");
            throw null;
          }
          break;
        }
        default: {
          HanoyResultActivity activity = (HanoyResultActivity) owner;
          response = (JSONArray) obj;
          Checks.checkParameter(activity, "this$0");
          Checks.checkExpressionValue(response, "response");
          try {
            // Only the first row whose date contains "(" is removed, and the break also avoids
            // skipping the row that shifts into index i. With two such rows, the second stays.
            for (int i = 0; i < response.length(); i++) {
              JSONObject json = response.getJSONObject(i);
              Object date = json.get("date");
              boolean matches = date.toString().contains("(");
              if (matches) {
                response.remove(i);
                break;
              }
            }

            RecyclerView recyclerView = activity.recyclerView;
            if (recyclerView == null) {
              Checks.throwUninitialized("recycler_view");
              throw null;
            }
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            LottoHistoryAdapter adapter = new LottoHistoryAdapter(activity, response);
            RecyclerView recyclerView1 = activity.recyclerView;
            if (recyclerView1 != null) {
              recyclerView1.setAdapter(adapter);
              int count = response.length();
              if (count > 0) {
                activity.loadAd();
              }
            } else {
              Checks.throwUninitialized("recycler_view");
              throw null;
            }
          } catch (Exception error) {
            error.printStackTrace();
          }
          // finishLoading runs even when the block above failed, because its exceptions, including
          // a missing recycler view, are caught and printed.
          activity.finishLoading();
        }
      }
    } catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
