package ui;

import com.x.cat.huaymalay.menu.nawtang_all_today.MainActivityNawtangAllToday;
import com.x.cat.huaymalay.menu.other.laos.LaosActivity;

import app.checks.n40;

import org.json.JSONArray;

import z1.q_2;
import z1.u_2;

/**
 * The success path expects MainActivityNawtangAllToday and the error path LaosActivity.
 */
public final class ImageListResponseHandler implements q_2.b_2, q_2.a_2 {
    public final e.g_2 activity;

    public ImageListResponseHandler(e.g_2 activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object response) {
        MainActivityNawtangAllToday activity = (MainActivityNawtangAllToday) this.activity;
        JSONArray  response2 = (JSONArray ) response;
        MainActivityNawtangAllToday.JsonArrayHolder holder = MainActivityNawtangAllToday.jsonArrayHolder;

        n40.f(activity,"this$0");
        // An empty response leaves the previous shared jsonArray in place.
        if (response2.length() > 0) {
            holder = MainActivityNawtangAllToday.jsonArrayHolder;
            MainActivityNawtangAllToday.jsonArray = response2;
            holder = MainActivityNawtangAllToday.jsonArrayHolder;
            // loadTabIdList runs only with non-empty data; its failures are printed, not
            // propagated.
            boolean hasItems = holder.getJsonArray().length() > 0;
            if (hasItems) {
                try {
                    activity.loadTabIdList();
                } catch (Exception e1) {
                    Exception e = e1;
                    e.printStackTrace();

                }
            }
        }

    }

    @Override
    public final void c(u_2 error) {
        LaosActivity  activity = (LaosActivity ) this.activity;
        int defaultValue = LaosActivity.defaultValue;

        n40.f(activity,"this$0");
        error.printStackTrace();
        // The loading indicator is hidden on error so the screen does not stay in loading state.
        activity.hideLoading();
    }
}
