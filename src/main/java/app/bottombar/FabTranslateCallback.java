package app.bottombar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Objects;

/**
 * Callback that moves the button horizontally to the position the bar computes for the given
 * offset.
 */
public final class FabTranslateCallback
    extends FloatingActionButton.a_2 {
  public final int offset;
  public final BottomAppBar bar;

  public FabTranslateCallback(BottomAppBar bar, int offset) {
    this.bar = bar;
    this.offset = offset;
  }

  @Override
  public final void a(FloatingActionButton fab) {
    // The bar derives the horizontal translation from the offset; the button takes it as is.
    float translationX = bar.z(offset);
    fab.setTranslationX(translationX);
    fab.m(new FloatingActionButton.a_2() {
      @Override
      public final void b() {
        BottomAppBar bar = FabTranslateCallback.this.bar;
        int constant = BottomAppBar.e0;
        Objects.requireNonNull(bar);
      }
    }, true);
  }
}
