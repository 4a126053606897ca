/*
 * Opens a row's detail screen when its hot message is tapped. It calls StatisticAdapter.openDetail
 * with the Ref holders that the same bind also gave to StatisticPidClickListener.
 */
package app.statistic;

import android.view.View;

import app.checks.Checks;

import kotlin.jvm.internal.Ref;

public final class StatisticNameClickListener implements View.OnClickListener {
    public final StatisticAdapter adapter;
    /**
     * Holders filled during bind and read only at click time. They hold "" if the id or name
     * lookup failed.
     */
    public final Ref.ObjectRef<String> pid;
    public final Ref.ObjectRef<String> pname;

    public StatisticNameClickListener(StatisticAdapter statisticAdapter, Ref.ObjectRef<String> pidHolder, Ref.ObjectRef<String> pnameHolder) {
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
        // openDetail rejects a null element, but after bind both holders hold strings.
        statisticAdapter.openDetail(pidHolder.element, pnameHolder.element);
    }
}
