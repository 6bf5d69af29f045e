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
public class HomeTest extends AppTest {
    @Override
    protected void answers(TestServer server) {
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
        java.util.List<String> texts = Screen.texts(home.get());
        for (int label : new int[]{R.string.tab_top_news, R.string.tab_my_news, R.string.tab_explore, R.string.tab_weather, R.string.tab_settings}) {
            org.junit.Assert.assertTrue(texts.toString(), texts.contains(home.get().getString(label)));
        }
        // the Settings tab: choosing "never" for video autoplay shows its check
        tabs.getTabAt(4).view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        home.get().findViewById(R.id.settings_video_never_text).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Screen.frame(home.get());
        android.view.View check = home.get().findViewById(R.id.settings_video_never_image);
        org.junit.Assert.assertTrue(check.isShown() && check.getHeight() > 0);
    }
}
