package com.soldedor.android;

import com.soldedor.android.common.Navigator;
import com.soldedor.android.models.explore.Topic;
import com.soldedor.android.network.AbcNetwork;
import com.soldedor.android.views.category.CategoryActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertTrue;

/** A topic of the Explore tab opens as a category: its latest stories. */
public class CategoryTest extends AppTest {
    @Override
    protected void answers(TestServer server) {
        server.answer("/v2/collection", "{\"data\":{\"items\":[{\"type\":\"collection\",\"id\":5,\"title\":\"Sports\","
                + "\"shortTextID\":\"sports\",\"appKeys\":{\"android\":{\"google\":{\"adUnitBase\":\"station/sports\"}}},\"items\":[{\"type\":\"post\",\"id\":51,\"title\":\"Bulldogs win opener\","
                + "\"date\":1700000000,\"link\":{\"url\":\"https://station-news.example/story/51\"}}]}]}}");
    }

    @Test
    public void showsTheStoriesOfTheTopic() throws Exception {
        Topic sports = AbcNetwork.getGson().fromJson("{\"id\":5,\"title\":\"Sports\",\"shortTextID\":\"sports\"}", Topic.class);
        Navigator.showCategory(app, sports);
        CategoryActivity category = open(CategoryActivity.class, navigated());
        List<String> texts = Screen.texts(category);
        Screen.png(category, "category");
        assertTrue(server.asked("ids=5"));
        assertTrue(texts.toString(), texts.contains("Bulldogs win opener"));
    }
}
