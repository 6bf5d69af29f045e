/*
 * Resolves a station story link through the package manager to ArticleActivity and opens it. The
 * story is not served by ContentServer. The test then reads the next started intent, which must be
 * a VIEW intent for the same link. The class does not extend AppTest, so it sets up ContentServer
 * and the device state itself, and borrows only AppTest.open.
 */
package com.soldedor.android;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.evtetec.contentserver.ContentServer;
import com.soldedor.android.views.article.ArticleActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A link to a story the content server does not have: the reader asks for it, gets 404 and falls
 * back to the story's web page.
 */
@RunWith(OlderAppTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ArticleNotFoundTest {
    private ContentServer server;

    @BeforeClass
    public static void onDevice() {
        // This does what AppTest.onDevice does: Retrofit and OkHttp choose their Android behaviour
        // from this property.
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Before
    public void startServer() throws Exception {
        // ContentServer listens on its default port, not one the test picks.
        server = ContentServer.start(ContentServer.DEFAULT_PORT);
        Device.online();
    }

    @After
    public void stopServer() {
        server.close();
    }

    @Test
    public void unknownStoryFallsBackToItsWebPage() {
        Application app = RuntimeEnvironment.getApplication();
        String link = "https://station-news.example/story/999999";
        Intent tap = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // Resolution goes through the manifest's intent filters, as it does when a user taps the
        // link elsewhere.
        ResolveInfo reader = app.getPackageManager().resolveActivity(tap, 0);
        assertNotNull("the app opens its station's links", reader);
        assertEquals(ArticleActivity.class.getName(), reader.activityInfo.name);

        // Naming the resolved class makes the intent explicit. open then runs the screen for about
        // 40 frames, long enough for the request and its failure.
        ArticleActivity screen = AppTest.open(ArticleActivity.class, tap.setClassName(app, reader.activityInfo.name));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("the reader gives up on the story", next);
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        // The fallback opens exactly the link that was tapped.
        assertEquals(link, next.getDataString());
        // The reader is finished so it does not outlive the test.
        screen.finish();
    }
}
