/*
 * Tests that TintedCheckBox, given the useMaterialThemeColors attribute, sets its button tint from
 * the Material theme once attached to a window, and that an explicit buttonTint attribute wins.
 * Both tests wrap the application in a MaterialComponents light theme so that attributes such as
 * colorControlActivated resolve.
 */
package tint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Color;
import android.view.ContextThemeWrapper;

import com.google.android.material.color.MaterialColors;
import com.x.cat.huaymalay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TintedCheckBoxTest {
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            R.style.Theme_MaterialComponents_Light_NoActionBar);

    @Test
    public void themeColorsTintTheButtonWhenAsked() {
        TintedCheckBox box = new TintedCheckBox(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.useMaterialThemeColors, "true").build());
        // Called directly because the box is in no window; the tests expect the theme tint to be
        // applied at this point.
        box.onAttachedToWindow();

        // Checks for the same object, not just equal colors, so the list installed is the box's
        // own tintList field.
        assertSame(box.tintList, box.getButtonTintList());
        int[] enabledChecked = {android.R.attr.state_enabled, android.R.attr.state_checked};
        assertEquals(MaterialColors.getColor(box, R.attr.colorControlActivated),
                box.getButtonTintList().getColorForState(enabledChecked, 0));

        // Turning the flag off is expected to clear the button tint entirely.
        box.setUseMaterialThemeColors(false);
        assertNull(box.getButtonTintList());
    }

    @Test
    public void explicitTintWinsOverThemeColors() {
        TintedCheckBox box = new TintedCheckBox(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.useMaterialThemeColors, "true")
                .addAttribute(R.attr.buttonTint, "#FF0000").build());
        box.onAttachedToWindow();

        // With buttonTint given, the box keeps no theme tint list of its own.
        assertNull(box.tintList);
        assertEquals(Color.RED, box.getButtonTintList().getDefaultColor());
    }
}
