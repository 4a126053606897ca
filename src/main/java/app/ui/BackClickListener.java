package app.ui;

import android.app.Activity;
import android.view.View;

/**
 * Back button of a screen: closes that screen.
 */
public final class BackClickListener implements View.OnClickListener {
    public final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only the held activity is closed; the clicked view is not used.
        activity.finish();
    }
}
