/*
 * Parses one forecast for zip 93721 and opens the forecast screen with it through the navigator.
 * The server answers the forecast endpoint with the same data, and the test checks that the screen
 * has not closed itself.
 */
package com.soldedor.android;

import com.soldedor.android.common.Navigator;
import com.soldedor.android.models.weather.ForecastFull;
import com.soldedor.android.network.AbcNetwork;
import com.soldedor.android.views.forecast.ForecastActivity;

import org.junit.Test;

import static org.junit.Assert.assertFalse;

/** The forecast of one location, opened from the weather tab. */
public class ForecastTest extends AppTest {
    /**
     * The current, hourly and daily parts are empty, so the screen must cope with a forecast that
     * has no readings.
     */
    static final String FORECAST = "{\"location\":{\"zipcode\":\"93721\",\"city\":\"Fresno\",\"stateAbbrev\":\"CA\"},"
            + "\"current\":{},\"hourly\":[],\"daily\":[]}";

    @Override
    protected void answers(TestServer server) {
        server.answer("/v4/weather/forecast", "{\"data\":{\"items\":[" + FORECAST + "]}}");
    }

    @Test
    public void opensTheForecastOfTheLocation() throws Exception {
        ForecastFull forecast = AbcNetwork.getGson().fromJson(FORECAST, ForecastFull.class);
        Navigator.showForecast(app, forecast, "93721");
        ForecastActivity screen = open(ForecastActivity.class, navigated());
        Screen.png(screen, "forecast");
        assertFalse(screen.isFinishing());
    }
}
