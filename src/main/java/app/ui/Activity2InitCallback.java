package app.ui;

import adinit.InitListener;

import com.x.cat.huaymalay.MainActivity2;

/**
 * Shared no-op listener for ad initialisation on the second main activity.
 */
public final class Activity2InitCallback
    implements InitListener {
  public static final Activity2InitCallback INSTANCE
      = new Activity2InitCallback();

  @Override
  public final void onInitialized() {
    // Only reads the marker; initialisation needs no follow-up here.
    int marker = MainActivity2.initMarker;
  }
}
