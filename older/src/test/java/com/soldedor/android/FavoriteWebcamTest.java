/*
 * Opens the favourite webcam page on two webcams through the navigator and clicks the row titled
 * Tower cam. It checks that preferences now hold that title and that the page is finishing. A
 * helper walks the view tree down to the RecyclerView and returns the matching row's clickable
 * part.
 */
package com.soldedor.android;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldedor.android.common.AppPreferences;
import com.soldedor.android.common.Navigator;
import com.soldedor.android.models.weather.WeatherPost;
import com.soldedor.android.network.AbcNetwork;
import com.soldedor.android.views.weatherSettings.favorite.FavoriteActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Weather settings' favourite webcam page: the webcams by title; the one picked is kept and the page closes. */
public class FavoriteWebcamTest extends AppTest {
    @Override
    protected void answers(TestServer server) {
    }

    @Test
    public void keepsThePickedWebcam() throws Exception {
        WeatherPost[] webcams = AbcNetwork.getGson().fromJson("[{\"id\":1,\"title\":\"Downtown cam\"},"
                + "{\"id\":2,\"title\":\"Tower cam\"}]", WeatherPost[].class);
        Navigator.addFavoriteWebcam(app, new ArrayList<>(Arrays.asList(webcams)));
        FavoriteActivity page = open(FavoriteActivity.class, navigated());
        Screen.png(page, "favorite_webcam");

        rowOf(page.getWindow().getDecorView(), "Tower cam").performClick();

        // The favourite is read with a null argument and unwrapped with get(), which must find a
        // value after the click.
        assertEquals("Tower cam", AppPreferences.getInstance(app).getFavoriteWebcam(null).get());
        assertTrue(page.isFinishing());
    }

    /** The clickable part of the list row that reads the given title. */
    private static View rowOf(View view, String title) {
        // Rows are looked for only among a RecyclerView's own children. Any other view group is
        // searched depth first, the first match is returned, and null comes back when there is
        // none.
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView label = list.getChildAt(i).findViewById(R.id.favorite_item);
                // The title is matched on the favorite_item view, but the click goes to the row's
                // item view.
                if (label != null && title.contentEquals(label.getText())) return list.getChildAt(i).findViewById(R.id.item);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = rowOf(((ViewGroup) view).getChildAt(i), title);
                if (found != null) return found;
            }
        }
        return null;
    }
}
