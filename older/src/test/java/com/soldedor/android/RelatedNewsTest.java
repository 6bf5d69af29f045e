package com.soldedor.android;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.soldedor.android.common.Navigator;
import com.soldedor.android.views.article.ArticleActivity;
import com.soldedor.android.views.relatedNews.RelatedNewsActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertTrue;

/** Related news by tag, from a tag link under a story in the reader: the stories of the tag, from the collection endpoint. */
public class RelatedNewsTest extends AppTest {
    @Override
    protected void answers(TestServer server) {
        server.answer("/v2/content", "{\"data\":{\"type\":\"post\",\"id\":2008167,\"title\":\"Council approves new park\","
                + "\"date\":1700000000,\"bodyExist\":true,\"bodyText\":\"<p>The city council voted on Tuesday.</p>\","
                + "\"taxonomy\":{\"tags\":[\"weather\"]},\"link\":{\"url\":\"https://station-news.example/story/2008167\"}}}");
        server.answer("/v2/collection", "{\"data\":{\"items\":[{\"type\":\"post\",\"id\":11,\"title\":\"Storm closes schools\","
                + "\"date\":1700000000,\"link\":{\"url\":\"https://station-news.example/story/11\"}},"
                + "{\"type\":\"post\",\"id\":12,\"title\":\"Flood watch tonight\",\"date\":1700000100,"
                + "\"link\":{\"url\":\"https://station-news.example/story/12\"}}]}}");
    }

    @Test
    public void showsTheStoriesOfATag() throws Exception {
        Navigator.showPost(app, "2008167", "Council approves new park", true);
        ArticleActivity reader = open(ArticleActivity.class, navigated());
        TextView links = reader.findViewById(R.id.post_related_topics);
        Spanned text = (Spanned) links.getText();
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            if (text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().equals("weather")) {
                span.onClick(links);
            }
        }
        RelatedNewsActivity related = open(RelatedNewsActivity.class, navigated());
        List<String> texts = Screen.texts(related);
        Screen.png(related, "related_news");
        assertTrue(server.asked("/v2/collection?") && server.asked("tag=weather"));
        assertTrue(texts.toString(), texts.contains("Storm closes schools"));
    }
}
