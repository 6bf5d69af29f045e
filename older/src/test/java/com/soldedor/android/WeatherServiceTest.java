/*
 * Starts the weather service under Robolectric against a canned forecast response, collects the
 * forecast it broadcasts locally, and checks both the request it sent and the single broadcast it
 * produced.
 */
package com.soldedor.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.soldedor.android.models.weather.ForecastFull;
import com.soldedor.android.services.WeatherService;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The weather service the home screen starts: it sends the forecast its weather tab waits for. */
public class WeatherServiceTest extends AppTest {
    @Override
    protected void answers(TestServer server) {
        // The canned body holds one item whose zipcode, 93721, is what the final assertion
        // expects; its current, hourly and daily parts are left empty.
        server.answer("/v4/weather/forecast", "{\"data\":{\"items\":[{\"location\":{\"zipcode\":\"93721\",\"city\":\"Fresno\"},"
                + "\"current\":{},\"hourly\":[],\"daily\":[]}]}}");
    }

    @Test
    public void sendsTheForecastOfTheStationZipcode() throws Exception {
        List<ForecastFull> received = new ArrayList<>();
        // The receiver is registered before the service starts, because a local broadcast sent
        // before registration is never delivered to it.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent.getParcelableExtra("WEATHER_FORECAST"));
            }
        }, new IntentFilter("com.soldedor.android.ACTION_WEATHER_UPDATE"));

        Robolectric.buildService(WeatherService.class).create().startCommand(0, 1);
        idleUntil(() -> !received.isEmpty());

        RecordedRequest request = server.takeRequest();
        assertNotNull(request);
        // The path doubles as the failure message, so a wrong query shows what was actually
        // requested.
        assertTrue(request.getPath(), request.getPath().contains("postalcode=" + app.getString(R.string.station_zipcode)));
        // Exactly one broadcast is allowed, so a second send fails here.
        assertEquals(1, received.size());
        assertEquals("93721", received.get(0).getLocation().getZipcode());
    }
}
