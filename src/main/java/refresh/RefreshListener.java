/*
 * Pull-to-refresh handler shared by several result screens. Each public constructor takes one
 * screen's SwipeRefreshLayout and its loadData method. onRefresh reloads only when at least 5 s
 * have passed since the last reload it started; otherwise it just turns off the spinner. The last
 * reload time is kept per instance, so each screen's listener throttles on its own.
 */
package refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.x.cat.huaymalay.menu.other.hanoy.HanoyResultActivity;
import com.x.cat.huaymalay.menu.other.hanoy_sp.HanoySPActivity;
import com.x.cat.huaymalay.menu.other.hanoy_vip.HanoyVIPActivity;
import com.x.cat.huaymalay.menu.other.malay.MalayActivity;
import com.x.cat.huaymalay.menu.other.setinter.SetInterActivity;
import com.x.cat.huaymalay.menu.other.setth.THSetActivity;
import com.x.cat.huaymalay.menu.other.setth10.Main4LottoSetThai10KuActivity;
import com.x.cat.huaymalay.menu.other.thaigov.THGovMainActivity;

/**
 * Pull-to-refresh of a result screen: a pull reloads the screen's feed at most once every 5 s; a
 * pull sooner than that only stops the spinner.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * The layout whose spinner is turned off when a pull comes too soon; when a reload does run,
     * this listener leaves the spinner alone.
     */
    private final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The given screen's loadData, bound to that screen.
     */
    private final Runnable reload;
    /** When the last reload started; 0 lets the first pull reload. */
    private long lastReloadTime;

    public RefreshListener(HanoyResultActivity screen) {
        this(screen.getSwipeRefreshLayout(), screen::loadData);
    }

    public RefreshListener(HanoySPActivity screen) {
        this(screen.getSwipeRefreshLayout(), screen::loadData);
    }

    public RefreshListener(HanoyVIPActivity screen) {
        this(screen.getSwipeRefreshLayout(), screen::loadData);
    }

    public RefreshListener(MalayActivity screen) {
        this(screen.getSwipeRefreshLayout(), screen::loadData);
    }

    public RefreshListener(SetInterActivity screen) {
        this(screen.getSwipeRefreshLayout(), screen::loadData);
    }

    public RefreshListener(THSetActivity screen) {
        this(screen.getSwipeRefreshLayout(), screen::loadData);
    }

    public RefreshListener(Main4LottoSetThai10KuActivity screen) {
        this(screen.getSwipeRefreshLayout(), screen::loadData);
    }

    public RefreshListener(THGovMainActivity screen) {
        this(screen.getSwipeRefreshLayout(), screen::loadData);
    }

    /**
     * Every public constructor leads here.
     */
    private RefreshListener(SwipeRefreshLayout swipeRefreshLayout, Runnable reload) {
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.reload = reload;
    }

    @Override
    public void onRefresh() {
        long now = System.currentTimeMillis();
        // For example, after a reload at 10000 ms, a pull at 13000 gives 3000 and does not reload,
        // while a pull at 15000 gives 5000 and reloads. Because lastReloadTime starts at 0, the
        // first pull always reloads.
        if (now - lastReloadTime >= 5000L) {
            reload.run();
            // The time is recorded only when a reload runs, so early pulls do not push the next
            // allowed reload further out.
            lastReloadTime = now;
        } else if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
