/*
 * Two callback interfaces a feed request reports to: one for a parsed response, one for a failure.
 */
package api;

/**
 * Callbacks of a feed request.
 */
public final class ApiCallbacks {
    private ApiCallbacks() {
    }

    public interface SuccessCallback {
        void onResponse(Object response);
    }

    public interface ErrorCallback {
        void onError(ApiException error);
    }
}
