/*
 * Finishes the given MainActivityStatistic when the bound view is clicked. Which view was clicked
 * does not matter.
 */
package app.statistic;

import android.app.Activity;
import android.view.View;

import app.checks.Checks;

import com.x.cat.huaymalay.menu.nawtang_statistic.MainActivityStatistic;

public final class StatisticCloseListener implements View.OnClickListener {
    public final MainActivityStatistic activity;

    public StatisticCloseListener(MainActivityStatistic activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Widened to Activity only to call finish.
        Activity activity = this.activity;
        Checks.checkParameterNotNull(activity, "this$0");
        activity.finish();
    }
}
