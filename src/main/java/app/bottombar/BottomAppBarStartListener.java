package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.util.Objects;

/**
 * Listener on the start of a bar animation; it only checks that it holds a bar.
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
  }
}
