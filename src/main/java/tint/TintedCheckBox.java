package tint;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.h;

import com.x.cat.huaymalay.R;

import app.checks.n40;
import app.checks.xp0;

import l5.k_2;

import n5.c_2;

/**
 * Check box that can tint its button from theme colors when no tint is set explicitly.
 */
public final class TintedCheckBox extends h {
    public static final int[][] CHECKED_STATES;
    public boolean useMaterialThemeColors;
    public ColorStateList tintList;

    public TintedCheckBox(final Context baseContext, final AttributeSet attrs) {
        super(v5.a_2.a(baseContext, attrs, R.attr.checkboxStyle, R.style.Widget_MaterialComponents_CompoundButton_CheckBox), attrs, R.attr.checkboxStyle);
        final Context context = this.getContext();
        final TypedArray attributes = k_2.d(context, attrs, n40.D, R.attr.checkboxStyle, R.style.Widget_MaterialComponents_CompoundButton_CheckBox);
        // Index 0 is an explicit button tint and index 1 the theme-color flag, in the order of
        // n40.D.
        if (attributes.hasValue(0)) {
            this.setButtonTintList(c_2.a(context, attributes, 0));
        }
        this.useMaterialThemeColors = attributes.getBoolean(1, false);
        attributes.recycle();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Applied on attach only when no tint exists, so an explicit tint wins over the flag.
        if (this.useMaterialThemeColors && this.getButtonTintList() == null) {
            this.setUseMaterialThemeColors(true);
        }
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built once and cached; theme colors are read on first use only, so later theme changes
        // are not reflected.
        if (this.tintList == null) {
            final int[][] states = TintedCheckBox.CHECKED_STATES;
            final int[] array = new int[states.length];
            final int activated = xp0.b(this, R.attr.colorControlActivated);
            final int surface = xp0.b(this, R.attr.colorSurface);
            final int onSurface = xp0.b(this, R.attr.colorOnSurface);
            // Entry i is the color for state set i of CHECKED_STATES, so both arrays must keep the
            // same order.
            array[0] = xp0.c(surface, activated, 1.0f);
            array[1] = xp0.c(surface, onSurface, 0.54f);
            array[2] = xp0.c(surface, onSurface, 0.38f);
            array[3] = xp0.c(surface, onSurface, 0.38f);
            this.tintList = new ColorStateList(states, array);
        }
        return this.tintList;
    }

    public void setUseMaterialThemeColors(final boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        ColorStateList buttonTintList;
        if (useMaterialThemeColors) {
            buttonTintList = this.getMaterialThemeColorsTintList();
        }
        else {
            // Null clears the tint, including one set from XML.
            buttonTintList = null;
        }
        this.setButtonTintList(buttonTintList);
    }

    static {
        // Combinations of the enabled and checked states
        CHECKED_STATES = new int[][]{{16842910, 16842912}, {16842910, -16842912}, {-16842910, 16842912}, {-16842910, -16842912}};
    }
}
