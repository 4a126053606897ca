/*
 * Closes a MainActivityStatisticDetail screen by finishing it on click. The clicked view itself is
 * ignored.
 */
package app.statistic;

import android.app.Activity;
import android.view.View;

import app.checks.Checks;

import com.x.cat.huaymalay.menu.nawtang_statistic.MainActivityStatisticDetail;

public final class StatisticDetailCloseListener implements View.OnClickListener {
    public final MainActivityStatisticDetail activity;

    public StatisticDetailCloseListener(MainActivityStatisticDetail activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        // Fails fast if the listener was built without an activity.
        Checks.checkParameterNotNull(activity, "this$0");
        activity.finish();
    }
}
