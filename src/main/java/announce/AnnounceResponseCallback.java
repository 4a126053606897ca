/*
 * Turns the announcement feed's JSON array into a list of title strings, shows them in
 * AnnounceActivity's list and then hides its progress bar. The activity's recyclerView and
 * progressBar must already be set up when the response arrives.
 */
package announce;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.x.cat.huaymalay.menu.announce.AnnounceActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import api.ApiCallbacks;
import app.ui.TitleAdapter;

/**
 * Lists the titles of the announcement feed and hides the progress bar.
 */
public final class AnnounceResponseCallback implements ApiCallbacks.SuccessCallback {
    public final AnnounceActivity activity;

    public AnnounceResponseCallback(AnnounceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        // Any response that is not a JSONArray fails this cast with a ClassCastException.
        JSONArray announcements = (JSONArray) response;
        ArrayList<String> titles = new ArrayList<>();
        // A malformed entry ends the loop, but the titles read before it are still shown, because
        // the list is built after the catch.
        try {
            for (int i = 0; i < announcements.length(); i++) {
                titles.add(announcements.getJSONObject(i).getString("title"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // The null click action leaves the rows unclickable, since TitleAdapter sets a listener
        // only when an action is given.
        activity.recyclerView.setAdapter(new TitleAdapter(activity, titles, null));
        activity.progressBar.setVisibility(View.GONE);
    }
}
