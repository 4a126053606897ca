package app.ui;

import adinit.InitListener;

import com.x.cat.huaymalay.MainActivity;

/**
 * Shared no-op listener for ad initialisation on the first activity.
 */
public final class ActivityInitCallback
    implements InitListener {
  public static final ActivityInitCallback INSTANCE
      = new ActivityInitCallback();

  @Override
  public final void onInitialized() {
    // Only touches the companion; initialisation needs no follow-up here.
    MainActivity.Companion companion = MainActivity.Companion;
  }
}
