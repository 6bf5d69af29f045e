/*
 * Started service that repeats a weather fetch on the main thread's handler. Each start cancels
 * any pending run and posts a new one. Each run enqueues a request for the full forecast by zip
 * code, then reschedules itself. On success the last forecast of the response is sent as a local
 * broadcast. Errors and empty answers are only logged or skipped until the next run.
 */
package com.soldedor.android.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.soldedor.android.AbcApplication;
import com.soldedor.android.R;
import com.soldedor.android.models.weather.ForecastFull;
import com.soldedor.android.models.weather.ForecastFullCollection;
import com.soldedor.android.models.weather.Location;
import com.soldedor.android.network.AbcApiResponse;
import com.soldedor.android.network.AbcNetwork;

import java.util.ArrayList;

/**
 * Keeps the home screen's weather tab current while it runs: it fetches the full forecast for the
 * viewer's current location (or the station's zip code without one) at start and every 15 minutes,
 * and sends it as the local broadcast ACTION_WEATHER_UPDATE (extra WEATHER_FORECAST, a ForecastFull).
 */
public class WeatherService extends Service {
    public static final String ACTION_WEATHER_UPDATE = "com.soldedor.android.ACTION_WEATHER_UPDATE";
    public static final String EXTRA_WEATHER_FORECAST = "WEATHER_FORECAST";
    private static final String TAG = "WeatherService";
    /**
     * 15 * 60 * 1000 = 900000 ms, the delay between fetch attempts.
     */
    private static final long UPDATE_INTERVAL_MS = 15 * 60 * 1000L;

    /**
     * A main-looper handler, so each run starts on the main thread; the network call itself is
     * enqueued and completes later.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable update = new Runnable() {
        @Override
        public void run() {
            fetchForecast();
            // Reschedules right after enqueueing, so the 15 minutes count from when the request
            // starts, not from its answer.
            handler.postDelayed(this, UPDATE_INTERVAL_MS);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Removing first keeps repeated starts from stacking loops; without it, two starts would
        // fetch twice every interval.
        handler.removeCallbacks(update);
        handler.post(update);
        // START_NOT_STICKY: if the system kills the service, it is not restarted until started
        // again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Stops the loop; without this the handler would keep firing fetches after the service is
        // destroyed.
        handler.removeCallbacks(update);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Not bindable; clients only start it.
        return null;
    }

    private void fetchForecast() {
        Location location = AbcApplication.getLocation();
        // A location without a zip code falls back to the station zip code, just like a missing
        // location.
        String zipcode = location != null && location.getZipcode() != null
                ? location.getZipcode() : getString(R.string.station_zipcode);
        AbcNetwork.createWeatherApi()
                .getFullWeatherForecastByPostalCode(zipcode)
                .enqueue(new AbcApiResponse<>(new AbcNetwork.Callback<ForecastFullCollection>() {
                    @Override
                    public void onSuccess(ForecastFullCollection collection) {
                        ArrayList<ForecastFull> forecasts = collection != null ? collection.getItems() : null;
                        // A null collection or an empty list sends nothing, so listeners keep
                        // whatever forecast they had.
                        if (forecasts == null || forecasts.isEmpty()) {
                            return;
                        }
                        Intent intent = new Intent(ACTION_WEATHER_UPDATE);
                        // Sends the last item of the list; with three items that is index 2.
                        intent.putExtra(EXTRA_WEATHER_FORECAST, forecasts.get(forecasts.size() - 1));
                        LocalBroadcastManager.getInstance(WeatherService.this).sendBroadcast(intent);
                    }

                    @Override
                    public void onError(Throwable error) {
                        // Failures are only logged; the next attempt comes from the already
                        // scheduled run.
                        Log.d(TAG, "forecast not loaded: " + error.getMessage());
                    }
                }));
    }
}
