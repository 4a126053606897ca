package app.checks;

import java.util.Objects;

import services.ServiceRegistry;
import settings.AppSettings;

/**
 * Task that re-validates the stored token for a request and clears it when it is no longer valid.
 */
public final class RefreshTask implements Runnable {

    public final RefreshRequest request;

    @Override
    public final void run() {
        final RefreshRequest request = this.request;
        // Fails fast with a NullPointerException when the task was built without a request.
        Objects.requireNonNull(request);
        final ServiceRegistry core = ServiceRegistry.INSTANCE;

        // Nothing to check when no token is stored.
        final var settings = (AppSettings) core.settingsProvider.get();
        settings.ensureLoaded();
        final boolean hasToken;
        // The flag is read under the settings lock so it is not seen halfway through a concurrent
        // update.
        synchronized (settings.lock) {
            hasToken = settings.hasToken;
        }
        if (!hasToken) {
            return;
        }

        final var settings2 = (AppSettings) core.settingsProvider.get();
        settings2.ensureLoaded();
        String cachedToken = null;

        synchronized ((settings2).lock) {
            cachedToken = settings2.token;
        }

        // A token that fails the check is cleared from the settings, both the flag and the stored
        // value.
        if (!core.tokenChecker.isValid(request.context, cachedToken, request.config.appId)) {
            ((AppSettings) core.settingsProvider.get()).setHasToken(false);
            ((AppSettings) core.settingsProvider.get()).setToken("");
        }
    }

    public RefreshTask(RefreshRequest request) {
        this.request = request;
    }

}
