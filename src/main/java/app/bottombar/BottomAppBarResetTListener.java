package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.Objects;

/**
 * Listener that clears the bar's mode animator once the animation it is attached to ends.
 */
public final class BottomAppBarResetTListener extends AnimatorListenerAdapter {
  public final AnimatedBottomAppBar bar;

  public BottomAppBarResetTListener(AnimatedBottomAppBar bar) {
    this.bar = bar;
  }

  @Override
  public final void onAnimationStart(Animator animation) {
    Objects.requireNonNull(bar);
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    Objects.requireNonNull(bar);
    // Dropping the reference marks that no animation of this kind is running any more.
    bar.modeAnimator = null;
  }
}
