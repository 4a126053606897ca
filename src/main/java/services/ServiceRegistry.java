package services;

import settings.AppSettings;

/**
 * The app's shared services: its settings and the sign-in service's token check.
 */
public final class ServiceRegistry {
    /**
     * The one shared registry; the private constructor keeps it the only instance.
     */
    public static final ServiceRegistry INSTANCE = new ServiceRegistry();

    /** Hands out the app's settings; set at start-up, since the settings need a Context. */
    public volatile Provider<AppSettings> settingsProvider;

    public final TokenChecker tokenChecker = new TokenChecker();

    private ServiceRegistry() {
    }
}
