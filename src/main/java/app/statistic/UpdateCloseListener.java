/*
 * Closes the MainActivityUpdateNawtang screen by finishing it when the bound view is clicked.
 */
package app.statistic;

import android.app.Activity;
import android.view.View;

import app.checks.Checks;

import com.x.cat.huaymalay.menu.nawtang_statistic.MainActivityUpdateNawtang;

public final class UpdateCloseListener implements View.OnClickListener {
    public final MainActivityUpdateNawtang activity;

    public UpdateCloseListener(MainActivityUpdateNawtang activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        // Fails fast if the listener was created without an activity.
        Checks.checkParameterNotNull(activity, "this$0");
        activity.finish();
    }
}
