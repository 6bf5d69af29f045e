package com.soldedor.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * A test of the older app on a phone that is online, with the content server answering from
 * {@link #server}. Each test class runs in a process of its own (one test a class), as the SDKs the
 * app starts keep per-process state.
 */
@RunWith(OlderAppTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTest {
    static final String CONFIG = "{\"data\":{\"email\":\"news@station-news.example\",\"appKeys\":{}}}";

    protected TestServer server;
    protected Context app;

    @BeforeClass
    public static void onDevice() {
        // Retrofit and OkHttp pick their Android behaviour (callbacks on the main thread) by the VM name
        System.setProperty("java.vm.name", "Dalvik");
    }

    /** What the content server answers, by path prefix. */
    protected abstract void answers(TestServer server);

    @Before
    public void startServer() {
        app = RuntimeEnvironment.getApplication();
        server = new TestServer().answer("/v2/config", CONFIG);
        answers(server);
        server.start();
        Device.online();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** Runs the main looper until done, while the server answers in real time. */
    protected static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Starts the activity and lets it run (and draw) for two seconds. */
    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        int[] frames = {0};
        idleUntil(() -> {
            Screen.frame(activity);
            return ++frames[0] >= 40;
        });
        return activity;
    }

    /** The activity the app asked to start last. */
    protected Intent navigated() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
