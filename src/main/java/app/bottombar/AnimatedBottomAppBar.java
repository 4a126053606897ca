package app.bottombar;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.ActionMenuView;
import androidx.core.view.ViewCompat;

import com.google.android.material.R;
import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * BottomAppBar holding the animation state the animation helpers of this package use, which the
 * library's BottomAppBar keeps private: the running mode and menu animators, a menu queued until
 * the menu animation ends, and the button's and the menu's target translations.
 */
public class AnimatedBottomAppBar extends BottomAppBar {
    /**
     * The library's default BottomAppBar style, for code that builds this bar with that style.
     */
    public static final int DEF_STYLE_RES = R.style.Widget_MaterialComponents_BottomAppBar;

    /** The running alignment-mode animation, or null when none runs. */
    public Animator modeAnimator;
    /** The running menu animation, or null when none runs. */
    public Animator menuAnimator;
    /** A menu resource to swap in once the menu animation ends; 0 when none is queued. */
    public int pendingMenuResId;

    private final int fabOffsetEndMode;

    public AnimatedBottomAppBar(Context context) {
        this(context, null);
    }

    public AnimatedBottomAppBar(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.bottomAppBarStyle);
    }

    public AnimatedBottomAppBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Read once here, because getFabTranslationX needs the end-mode offset on every call.
        fabOffsetEndMode = getResources().getDimensionPixelOffset(R.dimen.mtrl_bottomappbar_fabOffsetEndMode);
    }

    /** The menu view's horizontal translation for the alignment mode (made public here). */
    @Override
    public int getActionMenuViewTranslationX(ActionMenuView actionMenuView, int fabAlignmentMode, boolean fabAttached) {
        // This override only widens access, so the helpers in this package can call the library's
        // calculation.
        return super.getActionMenuViewTranslationX(actionMenuView, fabAlignmentMode, fabAttached);
    }

    /**
     * The button's horizontal translation for the alignment mode: none when centred, towards the
     * end edge (mirrored right to left) when at the end.
     */
    public float getFabTranslationX(int fabAlignmentMode) {
        boolean isRtl = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL;
        // Example: a width of 1080 px and an offset of 100 px give 440 px, or -440 px in
        // right-to-left layouts. The integer division drops half a pixel on odd widths.
        return fabAlignmentMode == FAB_ALIGNMENT_MODE_END
                ? (getMeasuredWidth() / 2 - fabOffsetEndMode) * (isRtl ? -1 : 1)
                : 0;
    }
}
