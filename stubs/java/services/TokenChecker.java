/*
 * Stand-in for the sign-in service's token check (not part of the app): no service is asked, and
 * every token is refused.
 */
package services;

import android.content.Context;

/** Stand-in: isValid refuses every token. */
public final class TokenChecker {
    public boolean isValid(Context context, String token, String appId) {
        return false;
    }
}
