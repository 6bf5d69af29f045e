package com.soldedor.android;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.soldedor.android.views.home.HomeActivity;
import com.soldedor.android.views.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home screen the splash opens: its five tabs.
 */
@RunWith(OlderAppTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeTest {
    private TestServer server;

    @BeforeClass
    public static void onDevice() {
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Before
    public void setUp() {
        server = new TestServer().answer("/v2/config", AppStartTest.CONFIG).start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void homeHasFiveTabs() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra(SplashActivity.KEY_APP_LAUNCH, true);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        for (int i = 0; i < 20; i++) {
            Screen.frame(home.get());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        TabLayout tabs = home.get().findViewById(R.id.content_tabs);
        assertEquals(5, tabs.getTabCount());
        Screen.png(home.get(), "home");
    }
}
