/*
 * Tests the category screen against canned answers. The collection endpoint serves one Sports
 * story with Google ad keys, and the profile lists Sports as both a news and an alert topic. One
 * test opens the category through the navigator, one checks the ad-key merge alone, and one
 * reaches the category from the home screen's third tab and unfavourites it.
 */
package com.soldedor.android;

import android.content.Intent;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.soldedor.android.common.Navigator;
import com.soldedor.android.models.advertising.AppKeys;
import com.soldedor.android.models.explore.Topic;
import com.soldedor.android.network.AbcNetwork;
import com.soldedor.android.views.category.CategoryActivity;
import com.soldedor.android.views.home.HomeActivity;
import com.soldedor.android.views.splash.SplashActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A topic of the Explore tab opens as a category: its latest stories, and a favourite's menu offers its removal. */
public class CategoryTest extends AppTest {
    private static final String SPORTS = "{\"id\":\"5\",\"shortTextID\":\"sports\",\"displayName\":\"Sports\",\"status\":true}";

    @Override
    protected void answers(TestServer server) {
        // The one post's title here is the text the first test looks for on the category screen.
        server.answer("/v2/collection", "{\"data\":{\"items\":[{\"type\":\"collection\",\"id\":5,\"title\":\"Sports\","
                + "\"shortTextID\":\"sports\",\"appKeys\":{\"android\":{\"google\":{\"adUnitBase\":\"station/sports\"}}},\"items\":[{\"type\":\"post\",\"id\":51,\"title\":\"Bulldogs win opener\","
                + "\"date\":1700000000,\"link\":{\"url\":\"https://station-news.example/story/51\"}}]}]}}")
                .answer("/v2/p13n/profile", "{\"data\":{\"preferences\":{\"news-preferences\":{\"topics\":[" + SPORTS + "]},"
                        + "\"alert-preferences\":{\"topics\":[" + SPORTS + "]}}}}");
    }

    @Test
    public void showsTheStoriesOfTheTopic() throws Exception {
        // Parsed with the app's own Gson, so the topic comes out as the app would build it.
        Topic sports = AbcNetwork.getGson().fromJson("{\"id\":5,\"title\":\"Sports\",\"shortTextID\":\"sports\"}", Topic.class);
        Navigator.showCategory(app, sports);
        CategoryActivity category = open(CategoryActivity.class, navigated());
        List<String> texts = Screen.texts(category);
        Screen.png(category, "category");
        // The request for the category's stories names id 5, the id of the topic parsed above.
        assertTrue(server.asked("ids=5"));
        assertTrue(texts.toString(), texts.contains("Bulldogs win opener"));
    }

    @Test
    public void topicKeysWithoutGoogleIdsKeepTheConfiguredIds() {
        // the category screen merges its topic's ad keys into the app's, as here
        Gson gson = AbcNetwork.getGson();
        // The app's keys have network, fallback and video fallback but no id, and the topic's keys
        // have only an id. After the merge the id is 'sports' while 1234, 55 and 66 stay, so
        // fields absent from the topic's keys do not overwrite present ones.
        AppKeys keys = gson.fromJson("{\"google\":{\"network\":1234,\"fallback\":55,\"videoFallBack\":66}}", AppKeys.class);
        keys.merge(gson.fromJson("{\"google\":{\"id\":\"sports\"}}", AppKeys.class));
        assertEquals("sports", keys.getGoogle().getId());
        assertEquals(1234, keys.getGoogle().getNetwork());
        assertEquals(55, keys.getGoogle().getFallback());
        assertEquals(66, keys.getGoogle().getVideoFallbackID());
    }

    @Test
    public void aFavouriteOffersRemovalThenAdding() throws Exception {
        HomeActivity home = open(HomeActivity.class, new Intent(app, HomeActivity.class).putExtra(SplashActivity.KEY_APP_LAUNCH, true));
        TabLayout tabs = home.findViewById(R.id.content_tabs);
        // Index 2 is the third tab, Explore, where the favourite Sports topic is listed.
        tabs.getTabAt(2).view.performClick();
        HomeTest.tap(HomeTest.shown(home, "Sports"));
        CategoryActivity category = open(CategoryActivity.class, navigated());
        List<String> texts = Screen.texts(category);
        assertTrue(texts.toString(), texts.contains("Remove from favorites") && !texts.contains("Add to favorites"));
        HomeTest.tap(category.findViewById(R.id.action_remove_favorite));
        // The removal takes a server round trip, so the test waits until the menu swaps to the add
        // action.
        idleUntil(() -> Screen.texts(category).contains("Add to favorites"));
        texts = Screen.texts(category);
        Screen.png(category, "category_unfavourited");
        // The removal goes to the server under the news segment and the topic's short text id.
        assertTrue(server.asked("/segments/news/sports"));
        assertTrue(texts.toString(), texts.contains("Add to favorites") && !texts.contains("Remove from favorites"));
    }
}
