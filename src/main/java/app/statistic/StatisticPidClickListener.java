/*
 * Opens a row's detail screen when its container is tapped, through StatisticAdapter.openDetail.
 * Its steps are the same as StatisticNameClickListener's.
 */
package app.statistic;

import android.view.View;

import app.checks.Checks;

import kotlin.jvm.internal.Ref;

public final class StatisticPidClickListener implements View.OnClickListener {
    public final StatisticAdapter adapter;
    /**
     * Shared with that row's name listener. They start as "" and keep that value when a lookup
     * fails.
     */
    public final Ref.ObjectRef<String> pid;
    public final Ref.ObjectRef<String> pname;

    public StatisticPidClickListener(StatisticAdapter statisticAdapter, Ref.ObjectRef<String> pidHolder, Ref.ObjectRef<String> pnameHolder) {
        this.adapter = statisticAdapter;
        this.pid = pidHolder;
        this.pname = pnameHolder;
    }

    @Override
    public final void onClick(View view) {
        StatisticAdapter statisticAdapter = this.adapter;
        Ref.ObjectRef<String> pidHolder = this.pid;
        Ref.ObjectRef<String> pnameHolder = this.pname;
        Checks.checkParameterNotNull(statisticAdapter, "this$0");
        Checks.checkParameterNotNull(pidHolder, "$pid");
        Checks.checkParameterNotNull(pnameHolder, "$pname");
        // Elements are read now, not when the listener was built.
        statisticAdapter.openDetail(pidHolder.element, pnameHolder.element);
    }
}
