/*
 * Error callback shared by several result screens. Each constructor adapts one screen's own
 * loading-end method into a Runnable, and onError prints the failure and then runs that method.
 */
package hanoy;

import com.x.cat.huaymalay.menu.other.hanoy.HanoyResultActivity;
import com.x.cat.huaymalay.menu.other.hanoy_sp.HanoySPActivity;
import com.x.cat.huaymalay.menu.other.hanoy_vip.HanoyVIPActivity;
import com.x.cat.huaymalay.menu.other.malay.MalayActivity;
import com.x.cat.huaymalay.menu.other.setinter.SetInterActivity;
import com.x.cat.huaymalay.menu.other.setth10.Main4LottoSetThai10KuActivity;

import api.ApiCallbacks;
import api.ApiException;

/**
 * Failed feed request of a result screen: logs the error and ends the screen's loading state, so
 * the list is not left dimmed with the spinner running.
 */
public final class ErrorListener implements ApiCallbacks.ErrorCallback {
    /**
     * The given screen's method that ends its loading state, bound to that screen at construction.
     */
    private final Runnable endLoading;

    public ErrorListener(HanoyResultActivity screen) {
        this(screen::finishLoading);
    }

    public ErrorListener(HanoySPActivity screen) {
        this(screen::finishLoading);
    }

    public ErrorListener(HanoyVIPActivity screen) {
        this(screen::finishLoading);
    }

    public ErrorListener(MalayActivity screen) {
        this(screen::hideLoading);
    }

    public ErrorListener(SetInterActivity screen) {
        this(screen::hideLoading);
    }

    public ErrorListener(Main4LottoSetThai10KuActivity screen) {
        this(screen::hideLoading);
    }

    /**
     * Every public constructor leads here, so supporting another screen takes only one more
     * constructor that passes its method.
     */
    private ErrorListener(Runnable endLoading) {
        this.endLoading = endLoading;
    }

    @Override
    public void onError(ApiException error) {
        // The stack trace is printed before the loading state ends, so it is logged even if the
        // screen's method throws.
        error.printStackTrace();
        endLoading.run();
    }
}
