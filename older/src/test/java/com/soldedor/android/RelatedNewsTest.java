/*
 * Checks the related news list reached from a story's tag link. tapWeatherTag opens the story in
 * the reader and clicks the span that reads "weather". It then returns the intent from navigated()
 * for RelatedNewsActivity. One test checks that the collection request carried the tag and that a
 * story shows. The other leaves the activity and comes back, then checks that each story is listed
 * once.
 */
package com.soldedor.android;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.soldedor.android.common.Navigator;
import com.soldedor.android.views.article.ArticleActivity;
import com.soldedor.android.views.relatedNews.RelatedNewsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Related news by tag, from a tag link under a story in the reader: the stories of the tag, from the collection endpoint. */
public class RelatedNewsTest extends AppTest {
    @Override
    protected void answers(TestServer server) {
        // The story's taxonomy has one tag, weather, which the reader shows as a link in
        // post_related_topics.
        server.answer("/v2/content", "{\"data\":{\"type\":\"post\",\"id\":2008167,\"title\":\"Council approves new park\","
                + "\"date\":1700000000,\"bodyExist\":true,\"bodyText\":\"<p>The city council voted on Tuesday.</p>\","
                + "\"taxonomy\":{\"tags\":[\"weather\"]},\"link\":{\"url\":\"https://station-news.example/story/2008167\"}}}");
        // Two stories answer the collection request, so the count checks after the return cover
        // more than one item.
        server.answer("/v2/collection", "{\"data\":{\"items\":[{\"type\":\"post\",\"id\":11,\"title\":\"Storm closes schools\","
                + "\"date\":1700000000,\"link\":{\"url\":\"https://station-news.example/story/11\"}},"
                + "{\"type\":\"post\",\"id\":12,\"title\":\"Flood watch tonight\",\"date\":1700000100,"
                + "\"link\":{\"url\":\"https://station-news.example/story/12\"}}]}}");
    }

    @Test
    public void showsTheStoriesOfATag() throws Exception {
        RelatedNewsActivity related = open(RelatedNewsActivity.class, tapWeatherTag());
        List<String> texts = Screen.texts(related);
        Screen.png(related, "related_news");
        // Each substring is checked on its own against every requested path.
        assertTrue(server.asked("/v2/collection?") && server.asked("tag=weather"));
        assertTrue(texts.toString(), texts.contains("Storm closes schools"));
    }

    @Test
    public void listsEachStoryOnceAfterTheUserComesBack() throws Exception {
        // A controller is built here instead of using open, so the test can drive the lifecycle
        // itself.
        ActivityController<RelatedNewsActivity> related = Robolectric.buildActivity(RelatedNewsActivity.class, tapWeatherTag()).setup();
        // The test waits for the second story, so the first load has finished before the activity
        // is left.
        idleUntil(() -> Screen.texts(related.get()).contains("Flood watch tonight"));
        // the user opens a story and comes back: the list loads again
        related.pause().stop().restart().start().resume();
        // The one-element array is a counter the lambda can change. The wait returns after 40
        // drawn frames, which gives the reload time to arrive.
        int[] frames = {0};
        idleUntil(() -> {
            Screen.frame(related.get());
            return ++frames[0] >= 40;
        });
        List<String> texts = Screen.texts(related.get());
        Screen.png(related.get(), "related_news_after_return");
        // A reload that added its stories to the list already shown would give a count of 2 here.
        assertEquals(texts.toString(), 1, Collections.frequency(texts, "Storm closes schools"));
        assertEquals(texts.toString(), 1, Collections.frequency(texts, "Flood watch tonight"));
    }

    /** Opens the story in the reader and taps its "weather" tag link: the related news it asks for. */
    private Intent tapWeatherTag() {
        Navigator.showPost(app, "2008167", "Council approves new park", true);
        ArticleActivity reader = open(ArticleActivity.class, navigated());
        TextView links = reader.findViewById(R.id.post_related_topics);
        // The tag links are ClickableSpans inside the TextView's text, so the text is read as
        // Spanned.
        Spanned text = (Spanned) links.getText();
        // Every span whose covered text is exactly "weather" is clicked by calling onClick with
        // the TextView.
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            if (text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().equals("weather")) {
                span.onClick(links);
            }
        }
        return navigated();
    }
}
