/*
 * Checks the animation listeners and the FAB callback around AnimatedBottomAppBar: which animator
 * field each listener clears, how a menu swap inflates a pending menu and moves the menu view, and
 * where the FAB ends up. JUnit makes a new test object for each test, so each test starts with a
 * new, unmeasured bar.
 */
package app.bottombar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ContextThemeWrapper;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.x.cat.huaymalay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BottomBarAnimationTest {
    /**
     * Material widgets such as BottomAppBar require a MaterialComponents theme, hence the wrapped
     * context.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            R.style.Theme_MaterialComponents_Light_NoActionBar);
    private final AnimatedBottomAppBar bar = new AnimatedBottomAppBar(context);

    @Test
    public void resetListenersClearTheirAnimatorOnEnd() {
        ValueAnimator modeAnimator = ValueAnimator.ofFloat(0f, 1f);
        ValueAnimator menuAnimator = ValueAnimator.ofFloat(0f, 1f);
        bar.modeAnimator = modeAnimator;
        bar.menuAnimator = menuAnimator;
        // The mode animator gets two listeners and the menu animator only its own reset one, so
        // ending one animator must leave the other's field alone.
        modeAnimator.addListener(new BottomAppBarStartListener(bar));
        modeAnimator.addListener(new BottomAppBarResetTListener(bar));
        menuAnimator.addListener(new BottomAppBarResetUListener(bar));

        modeAnimator.start();
        modeAnimator.end();
        assertNull(bar.modeAnimator);
        assertSame(menuAnimator, bar.menuAnimator);

        menuAnimator.start();
        menuAnimator.end();
        assertNull(bar.menuAnimator);
    }

    @Test
    public void swapListenerInflatesPendingMenuAndDefersTheTranslation() {
        ActionMenuView menuView = laidOutMenuView();
        bar.pendingMenuResId = R.menu.menu_1;
        new MenuSwapAnimListener(bar, menuView, BottomAppBar.FAB_ALIGNMENT_MODE_END, true).onAnimationEnd(null);

        // The pending id is used up: it goes back to 0 once the menu is inflated.
        assertEquals(0, bar.pendingMenuResId);
        assertNotNull(bar.getMenu().findItem(R.id.menu_item_refresh));
        // Posted: the detached menu view runs it only once laid out.
        assertEquals(7f, menuView.getTranslationX(), 0f);

        // Nothing pending: the translation is applied at once.
        new MenuSwapAnimListener(bar, menuView, BottomAppBar.FAB_ALIGNMENT_MODE_END, true).onAnimationEnd(null);
        // With no pending menu the new translation lands at once; -100 is what the listener gives
        // for a menu view laid out from 100 to 200 inside this unmeasured bar.
        assertEquals(-100f, menuView.getTranslationX(), 0f);
    }

    @Test
    public void cancelledSwapListenerDoesNothing() {
        ActionMenuView menuView = laidOutMenuView();
        bar.pendingMenuResId = R.menu.menu_1;
        MenuSwapAnimListener listener = new MenuSwapAnimListener(bar, menuView, BottomAppBar.FAB_ALIGNMENT_MODE_END, true);
        // Cancel comes first, as an animator calls it before onAnimationEnd, and it turns the end
        // into a no-op: the pending id stays, the menu is empty and the marker translation 7
        // survives.
        listener.onAnimationCancel(null);
        listener.onAnimationEnd(null);

        assertEquals(R.menu.menu_1, bar.pendingMenuResId);
        assertEquals(0, bar.getMenu().size());
        assertEquals(7f, menuView.getTranslationX(), 0f);
    }

    @Test
    public void fabCallbackMovesTheButtonAndShowsIt() {
        // With the bar 1000 pixels wide, the end position is 500, half the width, minus Material's
        // end-mode FAB offset.
        bar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        int endOffset = context.getResources().getDimensionPixelOffset(
                com.google.android.material.R.dimen.mtrl_bottomappbar_fabOffsetEndMode);
        FloatingActionButton fab = new FloatingActionButton(context);
        // Starting invisible shows that onHidden also makes the button visible again.
        fab.setVisibility(View.INVISIBLE);

        new FabTranslateCallback(bar, BottomAppBar.FAB_ALIGNMENT_MODE_END).onHidden(fab);
        assertEquals(500f - endOffset, fab.getTranslationX(), 0f);
        assertEquals(View.VISIBLE, fab.getVisibility());

        new FabTranslateCallback(bar, BottomAppBar.FAB_ALIGNMENT_MODE_CENTER).onHidden(fab);
        assertEquals(0f, fab.getTranslationX(), 0f);
    }

    /**
     * Laid out from 100 to 200 so the menu has a position; the 7f translation is a marker that
     * shows whether a listener moved it.
     */
    private ActionMenuView laidOutMenuView() {
        ActionMenuView menuView = new ActionMenuView(context);
        menuView.layout(100, 0, 200, 50);
        menuView.setTranslationX(7f);
        return menuView;
    }
}
