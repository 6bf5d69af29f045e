/*
 * Checks the weather location search: a zip code is typed and submitted, and the test waits for a
 * result row. It then taps that row and checks three things: the request carried the postal code,
 * the location was saved in AppPreferences, and the activity finished. Two private find helpers
 * look up views either by type or by id.
 */
package com.soldedor.android;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;

import com.soldedor.android.common.AppPreferences;
import com.soldedor.android.common.Navigator;
import com.soldedor.android.views.locationSearch.LocationSearchActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** Weather settings' location search: a zip code is looked up by postal code, and the picked result is saved. */
public class LocationSearchTest extends AppTest {
    @Override
    protected void answers(TestServer server) {
        server.answer("/v4/weather/locations", "{\"data\":{\"items\":[{\"zipcode\":\"10001\",\"city\":\"New York\","
                + "\"stateFull\":\"New York\",\"stateAbbrev\":\"NY\",\"country\":\"US\"}]}}");
    }

    @Test
    public void savesThePickedLocation() throws Exception {
        // The Navigator call comes before open, which takes its intent from navigated().
        Navigator.addLocation(app);
        LocationSearchActivity search = open(LocationSearchActivity.class, navigated());
        SearchView field = find(search.getWindow().getDecorView(), SearchView.class);

        // Passing true submits the query as well as setting it.
        field.setQuery("10001", true);
        idleUntil(() -> find(search.getWindow().getDecorView(), R.id.location_search_item) != null);
        Screen.png(search, "location_search");
        find(search.getWindow().getDecorView(), R.id.location_search_item).performClick();

        assertTrue(server.asked("postalcode=10001"));
        // The saved entry joins zipcode, city and stateAbbrev from the answer as "zip:City, ST".
        assertTrue(AppPreferences.getInstance(app).getWeatherLocations().contains("10001:New York, NY"));
        assertTrue(search.isFinishing());
    }

    /**
     * A depth-first search that checks the view itself before its children. It returns the first
     * match and returns null when the tree has none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Returns null while no row exists, which is what the wait on the earlier line tests for.
     */
    private static View find(View view, int id) {
        return view.findViewById(id);
    }
}
