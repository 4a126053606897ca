/*
 * Error callback for the statistic list request that only prints the failure's stack trace,
 * through one shared instance.
 */
package app.statistic;

import api.ApiCallbacks;
import api.ApiException;

public final class StatisticErrorLogger implements ApiCallbacks.ErrorCallback {
    public static final StatisticErrorLogger INSTANCE = new StatisticErrorLogger();

    @Override
    public final void onError(ApiException apiException) {
        apiException.printStackTrace();
    }
}
