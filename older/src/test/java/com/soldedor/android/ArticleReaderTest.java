/*
 * Serves one story on /v2/content and opens it the way the app does, through Navigator.showPost
 * and then the intent it started. The texts on screen are then checked. The body mixes HTML
 * paragraphs with a bracket [h3] subheading that has no closing tag. The story has a single author
 * and an empty byline. The last test calls AttributeParser directly on a tag with an empty
 * attribute.
 */
package com.soldedor.android;

import com.soldedor.android.common.Navigator;
import com.soldedor.android.parsers.AttributeParser;
import com.soldedor.android.views.article.ArticleActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The article reader, opened by story id: it fetches the story and shows it, its body included. */
public class ArticleReaderTest extends AppTest {
    @Override
    protected void answers(TestServer server) {
        // Every request under /v2/content gets this story, whatever id it asks for.
        server.answer("/v2/content", "{\"data\":{\"type\":\"post\",\"id\":2008167,\"title\":\"Council approves new park\","
                + "\"description\":\"The park opens next spring.\",\"date\":1700000000,\"bodyExist\":true,"
                + "\"bodyText\":\"<p>The city council voted on Tuesday.</p>[h3]Next steps<p>Work starts in January.</p>\","
                + "\"owner\":{\"authors\":[{\"name\":\"Jane Doe\"}],\"byline\":\"\"},"
                + "\"link\":{\"url\":\"https://station-news.example/story/2008167\"}}}");
    }

    @Test
    public void showsTheStoryItFetches() throws Exception {
        // showPost only asks to start the reader, and navigated() returns the intent it started.
        Navigator.showPost(app, "2008167", "Council approves new park", true);
        ArticleActivity reader = open(ArticleActivity.class, navigated());
        List<String> texts = Screen.texts(reader);
        Screen.png(reader, "article");
        assertTrue(texts.toString(), texts.contains("Council approves new park"));
        // Paragraph text may carry surrounding whitespace, so the comparison trims it.
        assertTrue(texts.toString(), texts.stream().anyMatch(text -> text.trim().equals("The city council voted on Tuesday.")));
    }

    @Test
    public void showsTheLoneAuthorsNameAsTheByline() throws Exception {
        Navigator.showPost(app, "2008167", "Council approves new park", true);
        ArticleActivity reader = open(ArticleActivity.class, navigated());
        List<String> texts = Screen.texts(reader);
        // With the byline empty, the single author's name has to appear on screen instead.
        assertTrue(texts.toString(), texts.contains("Jane Doe"));
    }

    @Test
    public void showsTheTextAfterASubheadingLeftOpen() throws Exception {
        Navigator.showPost(app, "2008167", "Council approves new park", true);
        ArticleActivity reader = open(ArticleActivity.class, navigated());
        List<String> texts = Screen.texts(reader);
        // The text after the unclosed [h3] must still be shown, not swallowed by the subheading.
        assertTrue(texts.toString(), texts.stream().anyMatch(text -> text.contains("Work starts in January.")));
    }

    @Test
    public void readsTheAttributeAfterAnEmptyOne() {
        // alt is empty, so the parser must move past its "" to reach src.
        AttributeParser parser = new AttributeParser("[img alt=\"\" src=\"photo.jpg\" /]");
        assertEquals("photo.jpg", parser.getAttributes().get("src"));
    }
}
