package com.soldedor.android;

import com.soldedor.android.common.Navigator;
import com.soldedor.android.views.relatedNews.RelatedNewsActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertTrue;

/** Related news by tag: the stories of the tag, from the collection endpoint. */
public class RelatedNewsTest extends AppTest {
    @Override
    protected void answers(TestServer server) {
        server.answer("/v2/collection", "{\"data\":{\"items\":[{\"type\":\"post\",\"id\":11,\"title\":\"Storm closes schools\","
                + "\"date\":1700000000,\"link\":{\"url\":\"https://station-news.example/story/11\"}},"
                + "{\"type\":\"post\",\"id\":12,\"title\":\"Flood watch tonight\",\"date\":1700000100,"
                + "\"link\":{\"url\":\"https://station-news.example/story/12\"}}]}}");
    }

    @Test
    public void showsTheStoriesOfATag() throws Exception {
        Navigator.showTagPosts(app, "weather");
        RelatedNewsActivity related = open(RelatedNewsActivity.class, navigated());
        List<String> texts = Screen.texts(related);
        Screen.png(related, "related_news");
        assertTrue(server.asked("/v2/collection?") && server.asked("tag=weather"));
        assertTrue(texts.toString(), texts.contains("Storm closes schools"));
    }
}
