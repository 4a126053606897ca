/*
 * Keeps the sign-in token and a flag for whether one is present, in public fields and in private
 * SharedPreferences. Every write goes to both under the same lock. Callers load once with
 * ensureLoaded and then read the fields while holding lock.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored sign-in token, kept in SharedPreferences. The fields are read and written under
 * lock; ensureLoaded fills them from the preferences once.
 */
public final class AppSettings {
    private static final String PREFS_NAME = "app_settings";
    private static final String KEY_HAS_TOKEN = "has_token";
    private static final String KEY_TOKEN = "token";

    public final Object lock = new Object();
    public boolean hasToken;
    public String token;

    private final SharedPreferences prefs;
    private boolean loaded;

    public AppSettings(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void ensureLoaded() {
        synchronized (lock) {
            // Missing keys load as false and the empty string; once loaded, later calls do
            // nothing.
            if (!loaded) {
                hasToken = prefs.getBoolean(KEY_HAS_TOKEN, false);
                token = prefs.getString(KEY_TOKEN, "");
                loaded = true;
            }
        }
    }

    public void setHasToken(boolean hasToken) {
        synchronized (lock) {
            this.hasToken = hasToken;
            // apply changes the in-memory preferences at once and writes to disk in the
            // background, so a new AppSettings over the same preferences sees the new value.
            prefs.edit().putBoolean(KEY_HAS_TOKEN, hasToken).apply();
        }
    }

    public void setToken(String token) {
        synchronized (lock) {
            this.token = token;
            prefs.edit().putString(KEY_TOKEN, token).apply();
        }
    }
}
