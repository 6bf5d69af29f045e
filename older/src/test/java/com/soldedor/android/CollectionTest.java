/*
 * Builds collection posts with the app's Gson and hands them to the navigator. One test opens the
 * collection screen and looks for its story's title. The other writes the navigator's intent to a
 * parcel and reads it back, checking that a nested weather alert keeps its type and thumbnail.
 */
package com.soldedor.android;

import android.content.Intent;
import android.os.Parcel;

import com.soldedor.android.common.Navigator;
import com.soldedor.android.models.post.Post;
import com.soldedor.android.network.AbcNetwork;
import com.soldedor.android.views.collection.CollectionActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A collection post of a feed opens as its own page: the stories it holds. */
public class CollectionTest extends AppTest {
    @Override
    protected void answers(TestServer server) {
    }

    @Test
    public void listsTheStoriesOfTheCollection() throws Exception {
        // The collection holds one post, and its title is the text looked for on the page.
        Post collection = AbcNetwork.getGson().fromJson("{\"type\":\"collection\",\"id\":8,\"title\":\"Election night\","
                + "\"items\":[{\"type\":\"post\",\"id\":81,\"title\":\"Polls close across the valley\",\"date\":1700000000,"
                + "\"link\":{\"url\":\"https://station-news.example/story/81\"}}]}", Post.class);
        Navigator.collectionPage(app, collection);
        CollectionActivity page = open(CollectionActivity.class, navigated());
        List<String> texts = Screen.texts(page);
        Screen.png(page, "collection");
        assertTrue(texts.toString(), texts.contains("Polls close across the valley"));
    }

    @Test
    public void aWeatherAlertOfTheCollectionStaysOneThroughTheIntent() {
        Post collection = AbcNetwork.getGson().fromJson("{\"type\":\"collection\",\"id\":9,\"title\":\"Storm watch\","
                + "\"items\":[{\"type\":\"post\",\"id\":91,\"title\":\"Flood warning\",\"isAlert\":true,\"alertType\":\"Weather Alert\","
                + "\"thumbnail\":{\"source\":\"https://station-news.example/flood.jpg\"}}]}", Post.class);
        Navigator.collectionPage(app, collection);
        // as Android hands the intent to the new screen: written to a parcel and read back
        Parcel parcel = Parcel.obtain();
        // The whole intent is written out, so the post and its items are rebuilt from the written
        // bytes when read back.
        navigated().writeToParcel(parcel, 0);
        // Reading must start where writing began, so the position goes back to 0.
        parcel.setDataPosition(0);
        Post alert = Intent.CREATOR.createFromParcel(parcel).<Post>getParcelableExtra(CollectionActivity.COLLECTION_ITEM).getItems().get(0);
        // Both the weather-alert type and the thumbnail source have to come back from the parcel
        // as they were parsed.
        assertTrue(alert.isWeatherAlert());
        assertEquals("https://station-news.example/flood.jpg", alert.getThumbnail().getSource());
    }
}
