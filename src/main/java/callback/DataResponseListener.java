package callback;

import com.x.cat.huaymalay.MainActivity;

import org.json.JSONArray;

import api.ApiCallbacks;

/**
 * Keeps the entry screen's Malay feed in MainActivity.cachedResults for the main screen.
 */
public final class DataResponseListener implements ApiCallbacks.SuccessCallback {
    /**
     * The listener holds no state, so one shared instance serves every request.
     */
    public static final DataResponseListener INSTANCE = new DataResponseListener();

    @Override
    public void onResponse(Object response) {
        // Each response replaces the one stored before.
        MainActivity.cachedResults = (JSONArray) response;
    }
}
