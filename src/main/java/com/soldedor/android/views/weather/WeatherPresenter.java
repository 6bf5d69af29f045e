/*
 * Drives the weather screen. fetch starts three independent loads: editorial weather content,
 * forecasts for each location, and weather-topic stories. A per-fetch counter hides the loading
 * indicator once all three report completion. Each load reads bundled QA JSON assets when both the
 * debug and test flags are on, and otherwise calls the network API, then pushes results, or null
 * plus an error, into the view. Location forecasts are requested in parallel, land in slots that
 * keep the location order, and reach the view in a single call once every slot has reported.
 */
package com.soldedor.android.views.weather;

import android.util.Log;

import com.soldedor.android.AbcApplication;
import com.soldedor.android.common.AppPreferences;
import com.soldedor.android.models.post.Post;
import com.soldedor.android.models.post.PostCollection;
import com.soldedor.android.models.weather.ForecastFull;
import com.soldedor.android.models.weather.ForecastFullCollection;
import com.soldedor.android.models.weather.Location;
import com.soldedor.android.models.weather.WeatherContent;
import com.soldedor.android.models.weather.WeatherContentResult;
import com.soldedor.android.network.AbcApiResponse;
import com.soldedor.android.network.AbcNetwork;
import com.soldedor.android.utils.Utils;
import com.soldedor.android.utils.WeatherUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class WeatherPresenter implements WeatherContract.Presenter {

    public final static String TAG = "PRESENTER:Weather";

    private final WeatherContract.View view;

    public WeatherPresenter(WeatherContract.View view) {
        this.view = view;
        // The view is wired back to this presenter here, so constructing the presenter is enough
        // to connect the pair.
        view.setPresenter(this);
    }

    @Override
    public void start() {
        // Starting runs the full three-part load, so the indicator is shown until content,
        // forecasts and stories have all reported.
        fetch(true);
    }

    @Override
    public void fetch(boolean isFetch) {
        // A new counter is made for each fetch call, so overlapping fetches each count their own
        // three completions.
        final AtomicInteger complete = new AtomicInteger();
        complete.set(0);
        view.setLoadingIndicator(true);

        // hides the loading indicator once content, current weather and stories have all finished
        WeatherApiCallCallback callback = () -> {
            // Each of the three loads calls back once. For example, content, then stories, then
            // forecasts take the counter 1, 2, 3, and only the third hides the indicator.
            if (complete.incrementAndGet() == 3) {
                view.setLoadingIndicator(false);
            }
        };

        if (Utils.isTest()) {
            Utils.isDebug();
        }
        fetchWeatherContent(callback);

        fetchCurrentWeather(callback);
        fetchWeatherStories(callback);

    }

    @Override
    public void fetchCurrentWeather() {
        // Passing a null callback lets a single section refresh without touching the shared
        // loading indicator.
        fetchCurrentWeather(null);
    }

    @Override
    public void fetchWeatherContent() {
        fetchWeatherContent(null);
    }

    @Override
    public List<String> getWeatherLocations() {

        AppPreferences userPreferences = AppPreferences.getInstance(view.getContext());
        // With current location on, the result is the device location first, when one is known,
        // followed by the saved locations. For example, a known location plus two saved entries
        // gives three items.
        List<String> locations = new ArrayList<>();

        if (userPreferences.getUseCurrentLocation()) {
            Location current = AbcApplication.getLocation();
            if (current != null) {
                // Stored in the same zip-first form as saved entries, so the zip can be read back
                // from the first field later.
                locations.add(String.format("%s:%s, %s", current.getZipcode(), current.getCity(), current.getStateAbbrev()));
            }
            locations.addAll(userPreferences.getWeatherLocations());
            Log.d("CURRENT_LOCATION", "locs: " + current + " | " + locations.toString());
        } else {
            // The list from preferences is returned as handed over, not merged into a new list.
            locations = userPreferences.getWeatherLocations();
        }

        return locations;
    }

    @Override
    public void fetchWeatherStories() {
        fetchWeatherStories(null);
    }

    /**
     * Per-location result; pos is the slot in the caller's results list that the forecast fills,
     * and item is null when nothing could be loaded.
     */
    interface WeatherLocationCallback {
        void onWeatherLocation(int pos, ForecastFull item);
    }

    /**
     * Signals that one of the screen's loads has finished, successfully or not, so fetch can count
     * completions.
     */
    interface WeatherApiCallCallback {
        void onCallComplete();
    }


    private void fetchTestLocationWeather(int i, WeatherLocationCallback callback) {
        //test content we go with the test content
        if (Utils.isDebug() && Utils.isTest()) {
            String json = null;
            try {
                json = Utils.getAsset(view.getContext(), "json/weather_location_qa.json");
            } catch (Exception ex) {
                // a missing asset is handled below
            }

            if (json != null) {
                ForecastFullCollection test = Utils.fromJson(json, ForecastFullCollection.class);
                // Test mode reports the first forecast in the asset for every position, whatever
                // zip was asked for.
                ForecastFull forecast = test.getItems().get(0);
                callback.onWeatherLocation(i, forecast);

            } else {
                callback.onWeatherLocation(i, null);
            }
        }
    }

    /**
     * A null zip reports null without a request. Success with data reports the last forecast in the
     * collection; a null or empty response and errors report null, so the caller's count still
     * advances.
     */
    private void fetchNetworkLocationWeather(AbcNetwork.Api api, String zipCode, int pos, WeatherLocationCallback callback) {

        // Reporting at once keeps the caller's completion count advancing for entries with no
        // usable zip.
        if (zipCode == null) {
            callback.onWeatherLocation(pos, null);
            return;
        }

        api.getFullWeatherForecastByPostalCode(zipCode)
                .enqueue(new AbcApiResponse<>(new AbcNetwork.Callback<ForecastFullCollection>() {

            @Override
            public void onSuccess(ForecastFullCollection value) {
                if (value != null) {
                    // Unlike the test path, the network path takes the last item of the returned
                    // collection.
                    ArrayList<ForecastFull> items = value.getItems();
                    if (items != null && items.size() > 0)
                        callback.onWeatherLocation(pos, items.get(items.size() - 1));
                    else {
                        callback.onWeatherLocation(pos, null);
                    }
                } else {
                    callback.onWeatherLocation(pos, null);
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "error: " + e.getMessage());
                callback.onWeatherLocation(pos, null);
            }
        }));
    }

    /**
     * Chooses test assets or the network with the same debug-and-test check used by the other
     * loaders, so all sections come from one source.
     */
    private void fetchLocationWeather(AbcNetwork.Api api, String zipCode, int pos, WeatherLocationCallback callback) {

        //test content we go with the test content
        if (Utils.isDebug() && Utils.isTest()) {
            fetchTestLocationWeather(pos, callback);

        } else {
            fetchNetworkLocationWeather(api, zipCode, pos, callback);
        }
    }

    private void fetchTestWeatherContent(WeatherApiCallCallback callback) {
        //test content we go with the test content
        if (Utils.isDebug() && Utils.isTest()) {
            String json = null;
            try {
                json = Utils.getAsset(view.getContext(), "json/weather_content_qa.json");
            } catch (Exception ex) {
                // a missing asset is handled below
            }

            // A missing or unreadable asset leaves the view's content unchanged, but completion is
            // still reported below.
            if (json != null) {
                WeatherContentResult result = Utils.fromJson(json, WeatherContentResult.class);
                WeatherContent content = result.getData();
                view.setWeatherContent(content);
            }

            if (callback != null) {
                callback.onCallComplete();
            }
        }
    }

    /**
     * Both a null body and an error clear the content and show an error, and every branch reports
     * completion, so fetch's counter still reaches three.
     */
    private void fetchNetworkWeatherContent(WeatherApiCallCallback callback) {

        AbcNetwork.Api api = AbcNetwork.createApi();

        api.getWeatherContent().enqueue(new AbcApiResponse<>(new AbcNetwork.Callback<WeatherContentResult>() {

            @Override
            public void onSuccess(WeatherContentResult value) {
                if (value != null) {
                    WeatherContent content = value.getData();
                    view.setWeatherContent(content);
                } else {
                    view.setWeatherContent(null);
                    view.showError();
                }
                if (callback != null) {
                    callback.onCallComplete();
                }
            }

            @Override
            public void onError(Throwable e) {
                view.setWeatherContent(null);
                view.showError();
                if (callback != null) {
                    callback.onCallComplete();
                }
            }
        }));
    }

    private void fetchWeatherContent(WeatherApiCallCallback callback) {

        //test content we go with the test content
        if (Utils.isDebug() && Utils.isTest()) {
            fetchTestWeatherContent(callback);
        } else {
            fetchNetworkWeatherContent(callback);
        }
    }


    /**
     * Has no debug or test check of its own and relies on fetchWeatherStories to call it only in
     * test mode.
     */
    private void fetchTestWeatherStories(WeatherApiCallCallback callback) {
        String json = null;
        try {
            json = Utils.getAsset(view.getContext(), "json/weather_posts_qa.json");
        } catch (Exception ex) {
            // a missing asset is handled below
        }

        if (json != null) {
            PostCollection postCollection = Utils.fromJson(json, PostCollection.class);
            ArrayList<Post> results = postCollection.getItems();
            view.setWeatherStories(results);
        }

        if (callback != null) {
            callback.onCallComplete();
        }
    }

    private void fetchNetworkWeatherStories(WeatherApiCallCallback callback) {

        AbcNetwork.Api api = AbcNetwork.createApi();

        // Each call creates its own API instance; the request asks for posts on the weather topic.
        api.getPostsByTopic("weather", 11, 1).enqueue(new AbcApiResponse<>(new AbcNetwork.Callback<PostCollection>() {

            @Override
            public void onSuccess(PostCollection collection) {
                if (collection != null) {
                    view.setWeatherStories(collection.getItems());

                } else {
                    view.setWeatherStories(null);
                    view.showError();
                }
                if (callback != null) {
                    callback.onCallComplete();
                }
            }

            @Override
            public void onError(Throwable e) {
                view.setWeatherStories(null);
                view.showError();
                if (callback != null) {
                    callback.onCallComplete();
                }
            }
        }));
    }

    private void fetchWeatherStories(WeatherApiCallCallback callback) {

        if (Utils.isDebug() && Utils.isTest()) {
            fetchTestWeatherStories(callback);
        } else {
            fetchNetworkWeatherStories(callback);
        }

    }

    /**
     * Fans out one request per location into a shared results list. The view gets the whole list
     * once, after the last request reports, and the optional callback fires once.
     */
    private void fetchCurrentWeather(WeatherApiCallCallback callback) {
        ArrayList<ForecastFull> results = new ArrayList<>();

        AbcNetwork.Api api = AbcNetwork.createWeatherApi();
        List<String> locations = getWeatherLocations();

        // Never 0: with no locations a single result is reported.
        int size = locations.size() > 0 ? locations.size() : 1;
        // Used only when there are locations; the empty case updates the view from its single
        // callback.
        AtomicInteger complete = new AtomicInteger(0);

        if (locations.size() == 0) {
            // The network path reports null for a null zip without making a request, so this
            // lambda runs in both modes.
            fetchLocationWeather(api, null, 0, (pos, item) -> {
                results.add(item);
                view.setCurrentWeather(results);
                if (callback != null) {
                    callback.onCallComplete();
                }
            });
        } else {
            // One slot is reserved per location below, so capacity is set up front.
            results.ensureCapacity(size);
            int i = 0;
            for (String loc : locations) {
                String[] info = WeatherUtils.getCityInfoFromSavedPreference(loc);
                String zip = null;

                // The first field of the parsed entry is taken as the zip; an entry that yields no
                // fields keeps zip null and reports null for its slot.
                if (info != null && info.length > 0) {
                    zip = info[0];
                }
                // zip is reassigned above, so this effectively final copy is what the lambda can
                // capture for logging.
                final String zipcode = zip;

                // reserve a slot so results keep the order of the saved locations
                results.add(null);
                Log.d("CURRENT_LOCATION", "fetching: " + zipcode);
                fetchLocationWeather(api, zip, i, (pos, item) -> {
                    Log.d("CURRENT_LOCATION", "setting: " + pos + " " + zipcode);
                    // Writes by position rather than appending, so out-of-order replies still line
                    // up with their locations.
                    results.set(pos, item);

                    // With two locations, size is 2: a reply for slot 1 raises the count to 1, and
                    // the reply for slot 0 raises it to 2, which sends both forecasts to the view
                    // together.
                    if (complete.incrementAndGet() == size) {
                        view.setCurrentWeather(results);
                        if (callback != null) {
                            callback.onCallComplete();
                        }
                    }
                });

                // Incremented after the request is issued, so each lambda keeps the index of its
                // own reserved slot.
                i++;
            }
        }
    }
}
