/*
 * Drives two steps of loading screen data. onRefresh throttles pull-to-refresh so fetchData runs
 * at most once per five seconds, stopping the spinner otherwise. onResponse stores each returned
 * id and name in tabTitles, then queues a request for the image list whose result goes to
 * ImageListResponseHandler and whose errors go to ErrorLogger.
 */
package ui;

import network.StringRequest;
import network.VolleySingleton;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.checks.Checks;

import com.x.cat.huaymalay.menu.nawtang_all_today.MainActivityNawtangAllToday;
import com.x.cat.huaymalay.menu.other.laos.LaosActivity;

import org.json.JSONArray;

import api.ApiCallbacks;

import base.BaseActivity;

/**
 * onRefresh() casts the activity to LaosActivity and onResponse() to MainActivityNawtangAllToday; passing the other
 * type throws ClassCastException.
 */
public final class RefreshResponseListener implements ApiCallbacks.SuccessCallback, SwipeRefreshLayout.OnRefreshListener {
    public final BaseActivity activity;

    public RefreshResponseListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        LaosActivity  activity = (LaosActivity ) this.activity;

        activity.lastLoadTime = System.currentTimeMillis();
        // lastLoadTime moves on every pull but lastRefreshTime only on a fetch, so the window
        // counts from the last real fetch: with lastRefreshTime 10000, a pull at 13000 gives 3000
        // and is skipped, one at 15000 gives 5000 and fetches.
        long d = activity.lastLoadTime - activity. lastRefreshTime;

        // เช็คระยะเวลาระหว่างการโหลดข้อมูล
        if (d >= 5000) { // ~ 5 sec
            activity.fetchData();
            activity.lastRefreshTime = activity.lastLoadTime;
        } else {
            if (activity.getSwipeRefreshLayout().isRefreshing()) {
                // หยุดแอนิเมชันการโหลดหากไม่จำเป็น
                activity.getSwipeRefreshLayout().setRefreshing(false);
            }
        }
    }

    @Override
    public final void onResponse(Object response) {
        try {
            MainActivityNawtangAllToday activity = (MainActivityNawtangAllToday) this.activity;
            JSONArray  response2 = (JSONArray ) response;

            Checks.checkParameter(activity,"this$0");
            // An empty response stores no titles and sends no image request.
            if (response2.length() > 0) {

                for (int i = 0; i < response2.length(); ++i) {
                    int id = response2.getJSONObject(i).getInt("id");
                    String name = response2.getJSONObject(i).getString("name");
                    activity.tabTitles.put(id, name);
                }

                // The image request is sent only after all titles are stored, so the tab loading
                // it triggers can use them.
                ImageListResponseHandler imageHandler = new ImageListResponseHandler(activity);
                StringRequest request = new StringRequest("https://api.example/get_img_store_classify", imageHandler, ErrorLogger.INSTANCE);
                // The queue is obtained with the application context rather than the activity.
                VolleySingleton queue = VolleySingleton.getInstance(activity.getApplicationContext());
                queue.add(request);
            }
        } catch (Throwable t) {
            // JSONException from reading the array leaves this method unchanged although
            // onResponse declares no checked exception.
            throw sneakyThrow(t);
        }

    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
