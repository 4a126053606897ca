/*
 * When the floating action button finishes hiding, this moves it sideways to the position the bar
 * computes for the stored offset and shows it again. The callback for the finished show only
 * checks that the bar reference is present.
 */
package app.bottombar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Objects;

public final class FabTranslateCallback
    extends FloatingActionButton.OnVisibilityChangedListener {
  public final int offset;
  public final AnimatedBottomAppBar bar;

  public FabTranslateCallback(AnimatedBottomAppBar bar, int offset) {
    this.bar = bar;
    this.offset = offset;
  }

  @Override
  public final void onHidden(FloatingActionButton fab) {
    // The translation is set while the button is hidden, so the move is not visible before show()
    // starts.
    float translationX = bar.getFabTranslationX(offset);
    fab.setTranslationX(translationX);
    fab.show(new FloatingActionButton.OnVisibilityChangedListener() {
      @Override
      public final void onShown(FloatingActionButton fab) {
        BottomAppBar bar = FabTranslateCallback.this.bar;
        int constant = AnimatedBottomAppBar.DEF_STYLE_RES;
        Objects.requireNonNull(bar);
      }
    });
  }
}
