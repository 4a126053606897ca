/*
 * Error callback that prints a failed API call's stack trace through one shared instance. It also
 * maps reason codes 1 to 3 to names.
 */
package app.statistic;

import api.ApiCallbacks;
import api.ApiException;

public final class StatisticDetailErrorLogger implements ApiCallbacks.ErrorCallback {
    public static final StatisticDetailErrorLogger INSTANCE = new StatisticDetailErrorLogger();

    /**
     * Any other code, such as 0 or 4, gives the four-letter text "null", not a null reference.
     */
    public static String reasonName(int reason) {
        if (reason == 1) {
            return "INITIALIZE";
        }
        if (reason == 2) {
            return "SWITCH_TO_SOURCE_SERVICE";
        }
        if (reason == 3) {
            return "DECODE_DATA";
        }
        return "null";
    }

    @Override
    public final void onError(ApiException apiException) {
        apiException.printStackTrace();
    }
}
