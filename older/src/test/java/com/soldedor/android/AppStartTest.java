/*
 * Goes from the application class through the manifest's launcher activity to the home screen. The
 * splash screen's config request is read from the test server. Frames are then drawn and the
 * looper advanced in 50 ms steps until the splash starts the next activity. The expected email is
 * the one in AppTest's CONFIG answer.
 */
package com.soldedor.android;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.soldedor.android.views.home.HomeActivity;
import com.soldedor.android.views.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start as a user has it: the real AbcApplication, then the launcher activity from the
 * manifest, which fetches the config while its logo animates and then opens the home screen.
 */
public class AppStartTest extends AppTest {
    @Override
    protected void answers(TestServer server) {
    }

    @Test
    public void launcherShowsSplashFetchesConfigThenOpensHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The application under test is the app's own class, so its real startup has run.
        assertTrue(app instanceof AbcApplication);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);
        // The launcher intent resolves through the manifest to SplashActivity.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();

        // This is the first request the server recorded, made by the splash screen during setup.
        RecordedRequest request = server.takeRequest();
        assertNotNull("the splash screen asks the API for the config", request);
        assertTrue(request.getPath(), request.getPath().startsWith("/v2/config"));

        Intent next = null;
        // The loop allows at most 100 rounds, about 5 seconds of looper time. Each round draws a
        // frame so the logo animation can progress.
        for (int i = 0; i < 100 && next == null; i++) {
            Screen.frame(splash.get());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            next = shadowOf(splash.get()).getNextStartedActivity();
        }
        assertNotNull("home opens once the config is in and the logo has moved", next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The home intent carries KEY_APP_LAUNCH set to true, and false is only the default when
        // it is missing.
        assertTrue(next.getBooleanExtra(SplashActivity.KEY_APP_LAUNCH, false));
        assertTrue(splash.get().isFinishing());
        // The email comes from the config answer's data.email, so the fetched config was parsed
        // and stored.
        assertEquals("news@station-news.example", AbcApplication.getConfigEmail());
    }
}
