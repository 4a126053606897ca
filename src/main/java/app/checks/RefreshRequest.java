package app.checks;

import android.content.Context;

/**
 * What a RefreshTask checks the stored token for: the app's context and its configuration.
 */
public final class RefreshRequest {
    public final Context context;
    public final Config config;

    /**
     * Both references are stored as given, with no null check.
     */
    public RefreshRequest(Context context, Config config) {
        this.context = context;
        this.config = config;
    }

    /** The app's configuration: the id the token was issued for. */
    public static final class Config {
        public final String appId;

        /**
         * The id is stored as given, with no null check.
         */
        public Config(String appId) {
            this.appId = appId;
        }
    }
}
