/*
 * Error callback for the update request that only prints the failure's stack trace, through one
 * shared instance.
 */
package app.statistic;

import api.ApiCallbacks;
import api.ApiException;

public final class UpdateErrorLogger implements ApiCallbacks.ErrorCallback {
    public static final UpdateErrorLogger INSTANCE = new UpdateErrorLogger();

    @Override
    public final void onError(ApiException apiException) {
        apiException.printStackTrace();
    }
}
