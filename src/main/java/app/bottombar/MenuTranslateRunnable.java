/*
 * Sets the menu view's horizontal translation to the value the bar computes from offset and
 * animate; MenuSwapAnimListener either runs it directly or posts it.
 */
package app.bottombar;

import androidx.appcompat.widget.ActionMenuView;

public final class MenuTranslateRunnable implements Runnable {
  public final AnimatedBottomAppBar bar;
  public final ActionMenuView menuView;
  public final int offset;
  public final boolean animate;

  public MenuTranslateRunnable(
      AnimatedBottomAppBar bar, ActionMenuView menuView, int offset, boolean animate) {
    this.bar = bar;
    this.menuView = menuView;
    this.offset = offset;
    this.animate = animate;
  }

  @Override
  public final void run() {
    ActionMenuView menuView = this.menuView;
    float translationX = bar.getActionMenuViewTranslationX(menuView, offset, animate);
    menuView.setTranslationX(translationX);
  }
}
