/*
 * Shared, stateless completion listener for ads SDK initialization; the INSTANCE singleton can be
 * passed wherever one is needed, and it ignores the status.
 */
package app.ui;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class ActivityInitCallback
    implements OnInitializationCompleteListener {
  public static final ActivityInitCallback INSTANCE
      = new ActivityInitCallback();

  @Override
  public final void onInitializationComplete(InitializationStatus status) {
    // Initialisation needs no follow-up here.
  }
}
