/*
 * Runs RefreshTask against a real AppSettings handed out through ServiceRegistry and checks what
 * the task does to the stored token.
 */
package app.checks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import services.ServiceRegistry;
import settings.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class RefreshTaskTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppSettings settings = new AppSettings(app);
    private final RefreshRequest request = new RefreshRequest(app, new RefreshRequest.Config("app-id"));

    @Before
    public void provideSettings() {
        // Set before each test, so the task's changes show up in this settings object.
        ServiceRegistry.INSTANCE.settingsProvider = () -> settings;
    }

    @Test
    public void refusedTokenIsClearedAndStaysCleared() {
        settings.setHasToken(true);
        settings.setToken("stored");

        // With a token present the task clears both the flag and the text; reading through a new
        // AppSettings proves the change also reached the preferences.
        new RefreshTask(request).run();

        assertFalse(settings.hasToken);
        assertEquals("", settings.token);
        AppSettings reloaded = new AppSettings(app);
        reloaded.ensureLoaded();
        assertFalse(reloaded.hasToken);
        assertEquals("", reloaded.token);
    }

    @Test
    public void withoutATokenNothingChanges() {
        settings.setToken("stored");

        // With the flag false the stored text is kept, even though it is not empty.
        new RefreshTask(request).run();

        assertFalse(settings.hasToken);
        assertEquals("stored", settings.token);
    }

    @Test(expected = NullPointerException.class)
    public void taskWithoutRequestFailsFast() {
        new RefreshTask(null).run();
    }
}
