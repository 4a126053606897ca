/*
 * On click, opens MainActivityUpdateNawtang for the same predictor by copying the detail
 * activity's pid and pname into intent extras. Both fields must be set; a null one throws through
 * Checks.throwUninitialized before anything starts.
 */
package app.statistic;

import android.content.Intent;
import android.view.View;

import app.checks.Checks;

import com.x.cat.huaymalay.menu.nawtang_statistic.MainActivityStatisticDetail;
import com.x.cat.huaymalay.menu.nawtang_statistic.MainActivityUpdateNawtang;

public final class StatisticDetailUpdateClickListener implements View.OnClickListener {
    public final MainActivityStatisticDetail activity;

    public StatisticDetailUpdateClickListener(MainActivityStatisticDetail activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivityStatisticDetail activity = this.activity;
        Checks.checkParameterNotNull(activity, "this$0");
        Intent intent = new Intent(activity, MainActivityUpdateNawtang.class);
        String pid = activity.pid;
        if (pid != null) {
            intent.putExtra("pid", pid);
            String pname = activity.pname;
            if (pname != null) {
                intent.putExtra("pname", pname);
                // setFlags replaces any flags the intent already had with just this one.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                return;
            }
            Checks.throwUninitialized("pname");
            throw null;
        }
        Checks.throwUninitialized("pid");
        throw null;
    }
}
