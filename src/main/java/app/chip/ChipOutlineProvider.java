/*
 * Supplies a view outline taken from the chip's drawable, so the view's shadow and clipping follow
 * the chip's shape. When the chip has no drawable, the outline is made fully transparent instead.
 */
package app.chip;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    @TargetApi(21)
    @Override
    public final void getOutline(View view, Outline outline) {
        // The drawable is read on every call, so the outline tracks whatever drawable the chip
        // currently holds.
        com.google.android.material.chip.ChipDrawable chipDrawable = (com.google.android.material.chip.ChipDrawable) this.chip.getChipDrawable();
        if (chipDrawable == null) {
            outline.setAlpha(0.0f);
        } else {
            chipDrawable.getOutline(outline);
        }
    }

    public ChipOutlineProvider(Chip chip) {
        super();
        this.chip = chip;
    }
}
