/*
 * Runs after a menu animation ends without being cancelled. If the bar has a queued menu, it
 * clears and replaces the menu. It then sets the menu view's translation through
 * MenuTranslateRunnable.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import java.util.Objects;

public final class MenuSwapAnimListener extends AnimatorListenerAdapter {
  public final AnimatedBottomAppBar bar;
  public final ActionMenuView menuView;
  public final int offset;
  public final boolean animate;
  public boolean cancelled;

  public MenuSwapAnimListener(
      AnimatedBottomAppBar bar, ActionMenuView menuView, int offset, boolean animate) {
    this.bar = bar;
    this.menuView = menuView;
    this.offset = offset;
    this.animate = animate;
  }

  @Override
  public final void onAnimationCancel(Animator animation) {
    // Android calls onAnimationEnd after onAnimationCancel, so this flag is what stops a cancelled
    // animation from swapping menus; it is never reset, so each listener is good for one
    // animation.
    cancelled = true;
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    if (!cancelled) {
      boolean replaced = false;
      // A nonzero pendingMenuResId is a queued menu resource; zero means nothing is pending.
      int pendingMenu = bar.pendingMenuResId;
      
      if (pendingMenu != 0) {
        replaced = true;
        bar.pendingMenuResId = 0;
        bar.getMenu().clear();
        bar.replaceMenu(pendingMenu);
      }
      
      AnimatedBottomAppBar bar = this.bar;
      ActionMenuView menuView = this.menuView;
      int offset = this.offset;
      boolean animate = this.animate;
      Objects.requireNonNull(bar);
      Runnable translateTask = new MenuTranslateRunnable(bar, menuView, offset, animate);
      if (replaced) {
        // After a menu swap the translation is posted, so it is computed on a later main-thread
        // pass once the new items are in place.
        menuView.post(translateTask);
      } else {
        translateTask.run();
      }
    }
  }
}
