package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import testsupport.Feeds;

/**
 * The start (./start.sh; its name keeps it out of `mvn test`): starts the feed stand-in, launches the
 * app's launcher activity under Robolectric and follows the screens it opens, printing for each its
 * activity and the texts it shows. The taps in -Dtaps, each "viewIdName" or "viewIdName:position"
 * (a RecyclerView adapter position) or the id name of an item of the popup menu that shows, are
 * then made in order on the current screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    private static final String LOADING = "(loading)";
    /** Open screens, newest first. */
    private final Deque<Activity> screens = new ArrayDeque<>();

    @Test
    public void start() {
        Feeds.start();
        Application app = RuntimeEnvironment.getApplication();
        follow(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        String taps = System.getProperty("taps", "").trim();
        // Splitting an empty string would give one empty tap, so an empty property gives none.
        for (String tap : taps.isEmpty() ? new String[0] : taps.split("\\s+")) {
            System.out.println("-- tap " + tap);
            tap(screens.peek(), tap);
            // Lets the click's posted work run, so an activity it starts shows in nextStarted.
            Feeds.idleFor(100);
            Intent next = nextStarted();
            if (next != null) {
                follow(next);
            } else {
                // A tap that finished its screen without opening another returns to the one below,
                // but the last screen is kept so peek never gives null.
                if (screens.peek().isFinishing() && screens.size() > 1) {
                    screens.pop();
                }
                print(screens.peek());
            }
        }
    }

    /** Opens the screen, prints it, lets its timers run (10 s of clock) and follows the screen they open. */
    private void follow(Intent intent) {
        // Follows a chain of screens that each open the next by a timer.
        while (intent != null) {
            // Robolectric can only build an activity named by its component, so an implicit intent
            // is printed and ends the chain.
            if (intent.getComponent() == null) {
                System.out.println("-- opens " + intent);
                return;
            }
            Activity previous = screens.peek();
            Activity activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
            // A screen that finished while opening this one is dropped, so going back only reaches
            // live screens.
            if (previous != null && previous.isFinishing()) {
                screens.remove(previous);
            }
            screens.push(activity);
            print(activity);
            intent = null;
            // At most ten one-second steps; the first started intent ends the wait.
            for (int second = 0; second < 10 && intent == null; second++) {
                Feeds.idleFor(1000);
                intent = nextStarted();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // An activity class not on the test classpath fails the whole run.
            throw new AssertionError(e);
        }
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Prints the screen once the feeds have answered: nothing loading and no change for 0.5 s (at most 10 s). */
    private static void print(Activity activity) {
        List<String> last = new ArrayList<>();
        // An array, as the lambda may not assign a local.
        int[] unchanged = {0};
        try {
            Feeds.await(() -> {
                List<String> now = texts(activity.getWindow().getDecorView());
                unchanged[0] = now.equals(last) ? unchanged[0] + 1 : 0;
                last.clear();
                last.addAll(now);
                // Feeds.await polls every 20 ms, so 25 unchanged polls are about 25 × 20 = 500 ms.
                return unchanged[0] >= 25 && !now.contains(LOADING);
            });
        } catch (AssertionError stillLoading) {
            // printed as it stands
        }
        System.out.println("== " + activity.getClass().getName());
        last.forEach(line -> System.out.println("  " + line));
    }

    /** The shown texts of the view tree, "idName: text"; a RecyclerView row as "idName:position  text | text". */
    private static List<String> texts(View view) {
        List<String> lines = new ArrayList<>();
        // A hidden view yields nothing, and its children are not walked.
        if (!view.isShown()) {
            return lines;
        }
        // A running refresh counts as loading, so print keeps waiting until it stops.
        if (view instanceof SwipeRefreshLayout && ((SwipeRefreshLayout) view).isRefreshing()) {
            lines.add(LOADING);
        }
        // Only rows laid out as children are listed, each under its adapter position; a row's
        // views are not listed again as lines of their own.
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                String name = idName(list) == null ? "(list)" : idName(list);
                lines.add(name + ":" + list.getChildAdapterPosition(row) + "  " + String.join(" | ", rowTexts(row)));
            }
        } else if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) {
                lines.add(idName(view) == null ? text.toString() : idName(view) + ": " + text);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lines.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return lines;
    }

    private static List<String> rowTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view.isShown() && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(rowTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The view's id name, or null when it has none or a generated one (no package byte). */
    private static String idName(View view) {
        try {
            int id = view.getId();
            // Resource ids keep the package in the top byte, e.g. 0x7f0a0012 >>> 24 is 0x7f; an id
            // whose top byte is 0 has no entry name to look up.
            return id == View.NO_ID || (id >>> 24) == 0 ? null : view.getResources().getResourceEntryName(id);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /** Clicks the shown view with that id name or, with ":position", that row of the RecyclerView. */
    private static void tap(Activity activity, String tap) {
        // "list:3" gives {"list", "3"}; any part after a second colon is ignored.
        String[] parts = tap.split(":");
        View view = find(activity.getWindow().getDecorView(), parts[0]);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // A popup item is only tried when no shown view has that name.
        if (view == null && popup != null) {
            int id = activity.getResources().getIdentifier(parts[0], "id", activity.getPackageName());
            if (popup.getMenu().findItem(id) != null) {
                // The popup is not drawn, so the item's listener is called directly.
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(id));
                return;
            }
        }
        if (view == null) {
            throw new AssertionError("no view " + parts[0] + " on " + activity.getClass().getName());
        }
        if (parts.length > 1) {
            // A position on a view that is not a RecyclerView fails here with a
            // ClassCastException.
            RecyclerView list = (RecyclerView) view;
            int position = Integer.parseInt(parts[1]);
            // Scrolls, then lets layout run, so the row has a view holder before it is asked for.
            list.scrollToPosition(position);
            Feeds.idleFor(100);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
            if (row == null) {
                throw new AssertionError("no row " + position + " in " + parts[0]);
            }
            // Rows often put their listener on an inner view; without one the row itself is
            // clicked.
            View clickable = firstClickable(row.itemView);
            view = clickable != null ? clickable : row.itemView;
        }
        view.performClick();
    }

    private static View find(View view, String idName) {
        // Depth first; the first shown match wins, and a view inside a hidden parent is never
        // shown, so it never matches.
        if (view.isShown() && idName.equals(idName(view))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), idName);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View firstClickable(View view) {
        // Visibility is not checked here; the row itself was found by its adapter position.
        if (view.isClickable()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = firstClickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
