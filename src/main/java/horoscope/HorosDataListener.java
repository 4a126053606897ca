/*
 * Parses the horoscope feed, an array of days each with a title and a "horos" array of name/detail
 * entries, into HorosActivity's static title and group lists. The two lists stay index-aligned, so
 * title i belongs to group i. It then shows the first title in the view it was handed and lists
 * all titles. Clicking a title starts Horos2Activity with the row's position as "day_index". The
 * banner ad is requested only once per activity instance.
 */
package horoscope;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.x.cat.huaymalay.R;
import com.x.cat.huaymalay.menu.horos.Horos2Activity;
import com.x.cat.huaymalay.menu.horos.HorosActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import api.ApiCallbacks;
import app.ui.TitleAdapter;
import kotlin.jvm.internal.Ref;

/**
 * Fills HorosActivity's day titles and entries from the horoscope feed, shows the newest day's title
 * in the view it was handed and lists the days; a day opens Horos2Activity with its "day_index".
 */
public final class HorosDataListener implements ApiCallbacks.SuccessCallback {
    /**
     * A Kotlin Ref holder, so the view can be assigned after this listener is built. It must hold
     * a TextView by the time a response arrives.
     */
    public final Ref.ObjectRef<View> titleView;
    public final HorosActivity activity;

    public HorosDataListener(Ref.ObjectRef<View> titleView, HorosActivity activity) {
        this.titleView = titleView;
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        JSONArray days = (JSONArray) response;
        // The lists are static: a new response replaces what an earlier launch left there.
        HorosActivity.horoscopeTitles.clear();
        // The groups are cleared along with the titles, so both lists restart at index 0 together.
        HorosActivity.horoscopeGroups.clear();
        try {
            for (int i = 0; i < days.length(); i++) {
                JSONObject day = days.getJSONObject(i);
                // A day without a "horos" array throws here, before its title is added, so the two
                // lists keep the same length.
                JSONArray entries = day.getJSONArray("horos");
                ArrayList<HoroscopeItem> items = new ArrayList<>();
                for (int j = 0; j < entries.length(); j++) {
                    JSONObject entry = entries.getJSONObject(j);
                    items.add(new HoroscopeItem(entry.getString("name"), entry.getString("detail")));
                }
                // A day's title and group are added only after all its entries have parsed, which
                // keeps index i of both lists on the same day.
                HorosActivity.horoscopeTitles.add(day.getString("title"));
                HorosActivity.horoscopeGroups.add(items);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // An empty feed, or a parse error on the first day, leaves nothing to show, so the title
        // view, list and ad are left untouched.
        if (HorosActivity.horoscopeTitles.isEmpty()) {
            return;
        }
        ((TextView) titleView.element).setText(HorosActivity.horoscopeTitles.get(0));
        RecyclerView recyclerView = activity.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // The row position passed on as "day_index" indexes horoscopeGroups, because the two lists
        // are aligned.
        recyclerView.setAdapter(new TitleAdapter(activity, HorosActivity.horoscopeTitles, position -> {
            Intent intent = new Intent(activity, Horos2Activity.class);
            intent.putExtra("day_index", position);
            activity.startActivity(intent);
        }));
        // adShown makes any later response to this activity, such as a reload, skip a new ad
        // request.
        if (!activity.adShown) {
            activity.adView = activity.findViewById(R.id.adView);
            activity.adView.loadAd(new AdRequest.Builder().build());
        }
        activity.adShown = true;
    }
}
