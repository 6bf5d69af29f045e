/*
 * Opens the weather settings screen through the Navigator and checks that the station's location,
 * Fresno, CA, is among the texts it shows.
 */
package com.soldedor.android;

import com.soldedor.android.common.Navigator;
import com.soldedor.android.views.weatherSettings.WeatherSettingsActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertTrue;

/** Weather settings: the saved locations (the station's own by default). */
public class WeatherSettingsTest extends AppTest {
    @Override
    protected void answers(TestServer server) {
    }

    @Test
    public void listsTheSavedLocations() throws Exception {
        Navigator.weatherSettings(app, null, null);
        WeatherSettingsActivity settings = open(WeatherSettingsActivity.class, navigated());
        List<String> texts = Screen.texts(settings);
        Screen.png(settings, "weather_settings");
        // The whole text list is the failure message, so a missing entry shows what was listed
        // instead.
        assertTrue(texts.toString(), texts.contains("Fresno, CA"));
    }
}
