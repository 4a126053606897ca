package app.bottombar;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * Sets the menu view's horizontal translation to the value the bar computes from offset and
 * animate.
 */
public final class MenuTranslateRunnable implements Runnable {
  public final BottomAppBar bar;
  public final ActionMenuView menuView;
  public final int offset;
  public final boolean animate;

  public MenuTranslateRunnable(
      BottomAppBar bar, ActionMenuView menuView, int offset, boolean animate) {
    this.bar = bar;
    this.menuView = menuView;
    this.offset = offset;
    this.animate = animate;
  }

  @Override
  public final void run() {
    ActionMenuView menuView = this.menuView;
    // Computed at run time so it reflects the menu's current width.
    float translationX = bar.y(menuView, offset, animate);
    menuView.setTranslationX(translationX);
  }
}
