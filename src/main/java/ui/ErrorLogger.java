package ui;

import com.x.cat.huaymalay.menu.nawtang_all_today.MainActivityNawtangAllToday;

import api.ApiCallbacks;
import api.ApiException;

/**
 * Shared, stateless error listener; it only prints the stack trace.
 */
public final class ErrorLogger implements ApiCallbacks.ErrorCallback {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public final void onError(ApiException e) {
        MainActivityNawtangAllToday.Companion holder = MainActivityNawtangAllToday.Companion;
        e.printStackTrace();

    }
}
