/*
 * Shared stateless error callback that only prints the failed request's stack trace, so one
 * instance serves every request.
 */
package ui;

import api.ApiCallbacks;
import api.ApiException;

public final class ErrorLogger implements ApiCallbacks.ErrorCallback {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public final void onError(ApiException e) {
        e.printStackTrace();

    }
}
