package app.ui;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.x.cat.huaymalay.MainActivity;

/**
 * Shared no-op listener for ad initialisation on the first activity.
 */
public final class ActivityInitCallback
    implements OnInitializationCompleteListener {
  public static final ActivityInitCallback INSTANCE
      = new ActivityInitCallback();

  @Override
  public final void onInitializationComplete(InitializationStatus status) {
    // Only touches the companion; initialisation needs no follow-up here.
    MainActivity.Companion companion = MainActivity.Companion;
  }
}
