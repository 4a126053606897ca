package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.util.Objects;

/**
 * Listener whose start callback always throws a NullPointerException.
 */
public final class BottomAppBarStartListener
    extends AnimatorListenerAdapter {
  public final BottomAppBar bar;

  public BottomAppBarStartListener(BottomAppBar bar) {
    this.bar = bar;
  }

  @Override
  public final void onAnimationStart(Animator animation) {

    Objects.requireNonNull(bar);
    // Throwing null raises a NullPointerException as soon as the animation starts.
    throw null;

  }
}
