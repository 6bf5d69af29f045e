/*
 * Parses two radar items whose images live on the local host and opens the weather list on them
 * through the navigator, titled Doppler. It then checks that the first item's title is among the
 * screen's texts.
 */
package com.soldedor.android;

import com.soldedor.android.common.Navigator;
import com.soldedor.android.models.weather.DopplerItem;
import com.soldedor.android.network.AbcNetwork;
import com.soldedor.android.views.weatherList.WeatherListActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertTrue;

/** The doppler list the weather tab opens: one row per radar image. */
public class DopplerListTest extends AppTest {
    @Override
    protected void answers(TestServer server) {
    }

    @Test
    public void listsTheRadarImages() throws Exception {
        DopplerItem[] items = AbcNetwork.getGson().fromJson("[{\"id\":1,\"title\":\"Central Valley radar\","
                + "\"images\":{\"thumb\":\"http://127.0.0.1:8088/img/1t.png\",\"staticImage\":\"http://127.0.0.1:8088/img/1.png\"}},"
                + "{\"id\":2,\"title\":\"Sierra radar\",\"images\":{\"thumb\":\"http://127.0.0.1:8088/img/2t.png\","
                + "\"staticImage\":\"http://127.0.0.1:8088/img/2.png\"}}]", DopplerItem[].class);
        // The parsed array is copied into an ArrayList, the list type the navigator takes.
        Navigator.showDopplerList(app, new ArrayList<>(Arrays.asList(items)), "Doppler");
        WeatherListActivity list = open(WeatherListActivity.class, navigated());
        List<String> texts = Screen.texts(list);
        Screen.png(list, "doppler_list");
        // The texts are passed as the failure message, so a miss shows what was on screen.
        assertTrue(texts.toString(), texts.contains("Central Valley radar"));
    }
}
