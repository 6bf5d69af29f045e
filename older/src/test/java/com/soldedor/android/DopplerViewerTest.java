/*
 * Opens the doppler list on two radar items and taps the row of the second. It expects the viewer
 * that opens to read '2 of 2', the tapped item's place among both. Rows are found by walking the
 * view tree from the window's decor view.
 */
package com.soldedor.android;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soldedor.android.common.Navigator;
import com.soldedor.android.models.weather.DopplerItem;
import com.soldedor.android.network.AbcNetwork;
import com.soldedor.android.views.weatherList.WeatherListActivity;
import com.soldedor.android.views.weatherListItem.WeatherListItemActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertTrue;

/** The doppler viewer: a tapped row of the doppler list opens the pager on that radar image. */
public class DopplerViewerTest extends AppTest {
    @Override
    protected void answers(TestServer server) {
    }

    @Test
    public void opensTheTappedRadarImage() throws Exception {
        DopplerItem[] items = AbcNetwork.getGson().fromJson("[{\"id\":1,\"title\":\"Central Valley radar\","
                + "\"images\":{\"staticImage\":\"http://127.0.0.1:8088/img/1.png\"}},"
                + "{\"id\":2,\"title\":\"Sierra radar\",\"images\":{\"staticImage\":\"http://127.0.0.1:8088/img/2.png\"}}]",
                DopplerItem[].class);
        Navigator.showDopplerList(app, new ArrayList<>(Arrays.asList(items)), "Doppler");
        WeatherListActivity list = open(WeatherListActivity.class, navigated());
        // The second row is clicked rather than the first, so the viewer's position shows it
        // starts on the tapped image and not at the start.
        rowOf(list.getWindow().getDecorView(), "Sierra radar").performClick();

        WeatherListItemActivity viewer = open(WeatherListItemActivity.class, navigated());
        Screen.png(viewer, "doppler_viewer");
        assertTrue(Screen.texts(viewer).toString(), Screen.texts(viewer).contains("2 of 2"));
    }

    /** The list row (the item view) that holds the given title. */
    private static View rowOf(View view, String title) {
        // Depth-first search: each child is tested as a row before its own children are searched,
        // the first match wins, and null comes back when no row has the title.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                TextView label = child.findViewById(R.id.weather_list_item_title);
                // A view counts as a row only when its parent is a RecyclerView, so the title
                // label or a wrapper inside the row is never returned.
                if (label != null && child.getParent() instanceof androidx.recyclerview.widget.RecyclerView
                        && title.contentEquals(label.getText())) return child;
                View found = rowOf(child, title);
                if (found != null) return found;
            }
        }
        return null;
    }
}
