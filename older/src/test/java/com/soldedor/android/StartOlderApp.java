package com.soldedor.android;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.evtetec.contentserver.ContentServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.soldedor.android.views.home.HomeActivity;
import com.soldedor.android.views.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the older app as a user does, against the content stand-in server on its default base URL
 * (http://127.0.0.1:8088/): the real AbcApplication, the launcher activity from the manifest, then
 * the home screen it opens with the top news from the server. Prints what the screen shows and
 * writes it to target/screens/home.txt and home.png.
 */
@RunWith(OlderAppTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartOlderApp {
    private ContentServer server;

    @BeforeClass
    public static void onDevice() {
        // Retrofit and OkHttp pick their Android behaviour (callbacks on the main thread) by the VM name
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Before
    public void startServer() throws Exception {
        server = ContentServer.start(ContentServer.DEFAULT_PORT);
        Device.online();
    }

    @After
    public void stopServer() {
        server.close();
    }

    @Test
    public void startsAndShowsTopNews() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AbcApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();

        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            run(splash);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("the splash screen opens home", next);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();

        List<String> headlines = headlines();
        List<String> texts = Screen.texts(home);
        for (int i = 0; i < 200 && texts.stream().noneMatch(headlines::contains); i++) {
            run(home);
            texts = Screen.texts(home);
        }
        for (int i = 0; i < 10; i++) {
            run(home);
        }
        texts = Screen.texts(home);

        String shown = String.join("\n", texts);
        System.out.println(shown);
        File dir = new File("target/screens");
        dir.mkdirs();
        Files.write(new File(dir, "home.txt").toPath(), (shown + "\n").getBytes(StandardCharsets.UTF_8));
        System.out.println("screen: " + Screen.png(home, "home").getAbsolutePath());

        assertTrue(texts.toString(), texts.stream().anyMatch(headlines::contains));
        assertTrue("the first story's picture (data/images/riverside-park.jpg) shows", shows(Screen.frame(home), 0x2E7D32));
    }

    /** Whether the frame has a pixel of about this colour (JPEG may shift a channel by a little). */
    private static boolean shows(android.graphics.Bitmap frame, int rgb) {
        for (int y = 0; y < frame.getHeight(); y += 4) {
            for (int x = 0; x < frame.getWidth(); x += 4) {
                int pixel = frame.getPixel(x, y);
                if (Math.abs(((pixel >> 16) & 0xFF) - (rgb >> 16)) < 8 && Math.abs(((pixel >> 8) & 0xFF) - ((rgb >> 8) & 0xFF)) < 8
                        && Math.abs((pixel & 0xFF) - (rgb & 0xFF)) < 8) {
                    return true;
                }
            }
        }
        return false;
    }

    /** One frame drawn, then 50 ms of the main looper while the server answers in real time. */
    private static void run(android.app.Activity activity) throws InterruptedException {
        Screen.frame(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Thread.sleep(20);
    }

    /** The titles of the top news the content server serves. */
    private static List<String> headlines() throws Exception {
        List<String> titles = new ArrayList<>();
        try (InputStream in = ContentServer.class.getClassLoader().getResourceAsStream("data/v2/combiner.json")) {
            JsonElement feed = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (JsonElement item : feed.getAsJsonObject().getAsJsonObject("data").getAsJsonObject("endpoints")
                    .getAsJsonObject("collection").getAsJsonArray("items")) {
                titles.add(item.getAsJsonObject().get("title").getAsString());
            }
        }
        return titles;
    }
}
