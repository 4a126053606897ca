/*
 * Callback pair for the image list request. onResponse stores a non-empty JSON array in
 * MainActivityNawtangAllToday.jsonArray and asks that activity to load its tabs; onError prints
 * the error and hides the loading indicator of a LaosActivity. The same activity field is cast to
 * a different type in each method, so each instance works only for the callback whose type it
 * holds.
 */
package ui;

import com.x.cat.huaymalay.menu.nawtang_all_today.MainActivityNawtangAllToday;
import com.x.cat.huaymalay.menu.other.laos.LaosActivity;

import app.checks.Checks;

import org.json.JSONArray;

import api.ApiCallbacks;
import api.ApiException;

import base.BaseActivity;

public final class ImageListResponseHandler implements ApiCallbacks.SuccessCallback, ApiCallbacks.ErrorCallback {
    public final BaseActivity activity;

    public ImageListResponseHandler(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        MainActivityNawtangAllToday activity = (MainActivityNawtangAllToday) this.activity;
        JSONArray  response2 = (JSONArray ) response;

        Checks.checkParameter(activity,"this$0");
        // An empty array leaves the stored array as it was and skips loading tabs.
        if (response2.length() > 0) {
            MainActivityNawtangAllToday.jsonArray = response2;
            boolean hasItems = MainActivityNawtangAllToday.Companion.getJsonArray().length() > 0;
            if (hasItems) {
                try {
                    // Failures in loadTabIdList are only printed, so the screen stays as it was.
                    activity.loadTabIdList();
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        }

    }

    @Override
    public final void onError(ApiException error) {
        LaosActivity  activity = (LaosActivity ) this.activity;

        Checks.checkParameter(activity,"this$0");
        error.printStackTrace();
        activity.hideLoading();
    }
}
