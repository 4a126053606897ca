/*
 * A Material-styled check box that can color its button from the current theme. The constructor
 * wraps the context with the Material check box style, applies an explicit buttonTint when the
 * attributes supply one and stores the useMaterialThemeColors flag. On attach, with the flag on
 * and no tint set, setUseMaterialThemeColors builds a four-color ColorStateList once from
 * colorControlActivated, colorSurface and colorOnSurface and caches it; passing false clears the
 * button tint.
 */
package tint;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.x.cat.huaymalay.R;

public final class TintedCheckBox extends AppCompatCheckBox {
    public static final int[][] CHECKED_STATES;
    /**
     * Read at attach time; assigning the field directly changes no tint, only
     * setUseMaterialThemeColors applies it.
     */
    public boolean useMaterialThemeColors;
    /**
     * Built on first use and reused afterwards, so later changes to the theme colors are not
     * picked up.
     */
    public ColorStateList tintList;

    public TintedCheckBox(final Context baseContext, final AttributeSet attrs) {
        // The wrapped context becomes this view's context, so getContext below and the theme color
        // lookups resolve against the default check box style.
        super(ThemeEnforcement.createThemedContext(baseContext, attrs, R.attr.checkboxStyle, R.style.Widget_MaterialComponents_CompoundButton_CheckBox), attrs, R.attr.checkboxStyle);
        final Context context = this.getContext();
        final TypedArray attributes = ThemeEnforcement.obtainStyledAttributes(context, attrs, com.google.android.material.R.styleable.MaterialCheckBox, R.attr.checkboxStyle, R.style.Widget_MaterialComponents_CompoundButton_CheckBox);
        // An explicit button tint and the theme-color flag, at their indexes in the
        // MaterialCheckBox attribute array.
        if (attributes.hasValue(com.google.android.material.R.styleable.MaterialCheckBox_buttonTint)) {
            this.setButtonTintList(MaterialResources.getColorStateList(context, attributes, com.google.android.material.R.styleable.MaterialCheckBox_buttonTint));
        }
        this.useMaterialThemeColors = attributes.getBoolean(com.google.android.material.R.styleable.MaterialCheckBox_useMaterialThemeColors, false);
        // Recycled after the last read; the array must not be used after this.
        attributes.recycle();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A tint from the attributes or from setButtonTintList wins: theme colors are applied only
        // when no button tint is set.
        if (this.useMaterialThemeColors && this.getButtonTintList() == null) {
            this.setUseMaterialThemeColors(true);
        }
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.tintList == null) {
            final int[][] states = TintedCheckBox.CHECKED_STATES;
            final int[] array = new int[states.length];
            final int activated = MaterialColors.getColor(this, R.attr.colorControlActivated);
            final int surface = MaterialColors.getColor(this, R.attr.colorSurface);
            final int onSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
            // layer blends the overlay color over surface at the given alpha; each result pairs
            // with the state set at the same index in CHECKED_STATES, giving the first the full
            // activated color, the second onSurface at 0.54 and the last two onSurface at 0.38.
            array[0] = MaterialColors.layer(surface, activated, 1.0f);
            array[1] = MaterialColors.layer(surface, onSurface, 0.54f);
            array[2] = MaterialColors.layer(surface, onSurface, 0.38f);
            array[3] = MaterialColors.layer(surface, onSurface, 0.38f);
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
            // A null tint list clears any button tint, including one taken from the attributes.
            buttonTintList = null;
        }
        this.setButtonTintList(buttonTintList);
    }

    static {
        // Combinations of the enabled and checked states
        CHECKED_STATES = new int[][]{{16842910, 16842912}, {16842910, -16842912}, {-16842910, 16842912}, {-16842910, -16842912}};
    }
}
