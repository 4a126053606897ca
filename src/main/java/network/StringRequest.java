/*
 * Volley request that fetches a URL with GET, parses the body into a JSONArray and hands the
 * result to the success callback. Network errors and parse failures both reach the error callback,
 * wrapped in ApiException. Caching is turned off, so each request goes to the network.
 */
package network;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONArray;

import api.ApiCallbacks;
import api.ApiException;

/**
 * GET request whose body is parsed as a JSONArray and handed to onResponse; a failed request or a
 * body that is no JSON array reaches onError.
 */
public class StringRequest extends Request<JSONArray> {
    private final ApiCallbacks.SuccessCallback successCallback;

    public StringRequest(String url, ApiCallbacks.SuccessCallback successCallback,
            ApiCallbacks.ErrorCallback errorCallback) {
        // Volley's error listener is adapted here: each VolleyError is wrapped in an ApiException
        // for the error callback.
        super(Method.GET, url, error -> errorCallback.onError(new ApiException(error)));
        this.successCallback = successCallback;
        setShouldCache(false);
    }

    @Override
    protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header and falls back to UTF-8 when none is
            // given.
            String body = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            return Response.success(new JSONArray(body), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            // Any failure, including a body that is a JSON object rather than an array, becomes a
            // ParseError, which Volley passes to the error listener.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONArray response) {
        // Volley calls this on the main thread, so the callback may update views.
        successCallback.onResponse(response);
    }
}
