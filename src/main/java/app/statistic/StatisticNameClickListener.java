package app.statistic;

import android.view.View;

import app.checks.Checks;

import app.util.ValueHolder;

/**
 * Opens the detail screen for a row when its hot message is clicked.
 */
public final class StatisticNameClickListener implements View.OnClickListener {
    public final StatisticAdapter adapter;
    public final ValueHolder pid;
    public final ValueHolder pname;

    public StatisticNameClickListener(StatisticAdapter statisticAdapter, ValueHolder pidHolder, ValueHolder pnameHolder) {
        this.adapter = statisticAdapter;
        this.pid = pidHolder;
        this.pname = pnameHolder;
    }

    @Override
    public final void onClick(View view) {
        StatisticAdapter statisticAdapter = this.adapter;
        ValueHolder pidHolder = this.pid;
        ValueHolder pnameHolder = this.pname;
        Checks.checkParameterNotNull(statisticAdapter, "this$0");
        Checks.checkParameterNotNull(pidHolder, "$pid");
        Checks.checkParameterNotNull(pnameHolder, "$pname");
        // Same target as the container click; empty strings are passed when the row had no id or
        // name.
        statisticAdapter.openDetail((String) pidHolder.element, (String) pnameHolder.element);
    }
}
