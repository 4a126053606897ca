package ui;

import a2.h;
import a2.m;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.checks.n40;

import com.x.cat.huaymalay.menu.nawtang_all_today.MainActivityNawtangAllToday;
import com.x.cat.huaymalay.menu.other.laos.LaosActivity;

import org.json.JSONArray;

import z1.q_2;

/**
 * b() casts the activity to LaosActivity and a() to MainActivityNawtangAllToday; passing the other
 * type throws ClassCastException.
 */
public final class RefreshResponseListener implements q_2.b_2, SwipeRefreshLayout.h {
    public final e.g_2 activity;

    public RefreshResponseListener(e.g_2 activity) {
        this.activity = activity;
    }

    @Override
    public final void b() {
        LaosActivity  activity = (LaosActivity ) this.activity;
        int defaultValue = LaosActivity.defaultValue;

        activity.lastLoadTime = System.currentTimeMillis();
        // Pulls within 5000 ms of the last fetch are ignored; a pull 3000 ms after it only stops
        // the spinner. lastRefreshTime moves only on a fetch, so repeated pulls cannot extend the
        // wait.
        long d = activity.lastLoadTime - activity. lastRefreshTime;

        // เช็คระยะเวลาระหว่างการโหลดข้อมูล
        if (d >= 5000) { // ~ 5 sec
            activity.fetchData();
            activity.lastRefreshTime = activity.lastLoadTime;
        } else {
            if (activity.getSwipeRefreshLayout().i) {
                // หยุดแอนิเมชันการโหลดหากไม่จำเป็น
                activity.getSwipeRefreshLayout().setRefreshing(false);
            }
        }
    }

    @Override
    public final void a(Object response) {
        try {
            MainActivityNawtangAllToday activity = (MainActivityNawtangAllToday) this.activity;
            JSONArray  response2 = (JSONArray ) response;
            MainActivityNawtangAllToday.JsonArrayHolder holder = MainActivityNawtangAllToday.jsonArrayHolder;

            n40.f(activity,"this$0");
            if (response2.length() > 0) {

                // A repeated id overwrites the earlier name; the image request is sent only for a
                // non-empty response.
                for (int i = 0; i < response2.length(); ++i) {
                    int id = response2.getJSONObject(i).getInt("id");
                    String name = response2.getJSONObject(i).getString("name");
                    activity.tabTitles.put(id, name);
                }

                ImageListResponseHandler imageHandler = new ImageListResponseHandler(activity);
                h request = new h("https://api.example/get_img_store_classify", imageHandler, ErrorLogger.INSTANCE);
                m queue = m.a(activity.getApplicationContext());
                queue.a(request);
            }
        } catch (Throwable t) {
            // Rethrown unchanged, so a JSONException reaches the caller unwrapped.
            throw sneakyThrow(t);
        }

    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
