/*
 * Shared error callback that only prints the error's stack trace; INSTANCE is the single reused
 * object.
 */
package app.ui;

import api.ApiCallbacks;
import api.ApiException;

public final class PrintErrorCallback
    implements ApiCallbacks.ErrorCallback {
  public static final PrintErrorCallback INSTANCE
      = new PrintErrorCallback();

  @Override
  public final void onError(ApiException err) {
    err.printStackTrace();
  }
}
