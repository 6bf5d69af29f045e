/*
 * Turns each query into one of three weather API location searches, keeps only the newest request
 * in flight, and passes non-empty results to the view. A tapped location is stored in
 * AppPreferences as a "zipcode:city, state" string. If that exact string is already saved, the
 * view shows a toast instead of closing.
 */
package com.soldedor.android.views.locationSearch;

import android.text.TextUtils;
import android.util.Log;

import com.soldedor.android.R;
import com.soldedor.android.common.AppPreferences;
import com.soldedor.android.models.weather.Location;
import com.soldedor.android.models.weather.LocationCollection;
import com.soldedor.android.network.AbcApiResponse;
import com.soldedor.android.network.AbcNetwork;

import java.util.List;

import retrofit2.Call;

public class LocationSearchPresenter implements LocationSearchContract.Presenter {
    private final static String TAG = "LocationSearchPresenter";
    private final LocationSearchContract.View view;
    private final AppPreferences prefs;
    /**
     * Holds the request started by the last searchFor call; it is cancelled when the next call
     * starts.
     */
    private Call<LocationCollection> currentQuery;

    public LocationSearchPresenter(LocationSearchContract.View view, AppPreferences prefs) {
        this.view = view;
        this.prefs = prefs;
    }

    @Override
    public void searchFor(String search) {
        AbcNetwork.Api api = AbcNetwork.createWeatherApi();
        // split drops trailing empty pieces, so "Austin," yields one piece and goes to the general
        // search. "Austin, TX" yields "Austin" and " TX", leading space kept.
        String[] searchSplit = search.split(",");

        Call<LocationCollection> query;

        // could be a zipcode
        if (TextUtils.isDigitsOnly(search) && search.length() == 5) {
             // Exactly five digits, e.g. "12345". "1234" and the empty string are digits-only by
             // TextUtils but fail the length test and fall through.
             query = api.getWeatherLocationsByPostalCode(search);
        }
        // search is in string comma string format looks like a CITY, STATE
        else if (searchSplit.length == 2) {
            query = api.getWeatherLocationsByCityState(searchSplit[0], searchSplit[1]);
        }
        // everything else seems to be city (could be missing state)
        else {
            // Also catches three or more pieces, e.g. "a,b,c".
            query = api.getWeatherLocations(search);
        }

        AbcNetwork.Callback<LocationCollection> callback = new AbcNetwork.Callback<LocationCollection>() {
            @Override
            public void onSuccess(LocationCollection body) {
                // Null or empty results leave the previous list on screen.
                if (body != null && body.getItems() != null && body.getItems().size() > 0) {
                    view.displayData(body.getItems());
                }
            }

            @Override
            public void onError(Throwable t) {
                Log.d(LocationSearchPresenter.TAG, String.format("onError: loading done: %s", t));
            }
        };

        // Each keystroke enqueues its own request and cancels the previous one, so only the
        // latest response is shown.
        if (currentQuery != null) {
            currentQuery.cancel();
        }
        currentQuery = query;
        query.enqueue(new AbcApiResponse<>(callback));
    }

    @Override
    public void onClickLocation(Location location) {
        // e.g. zipcode 12345, city Springfield, state IL gives "12345:Springfield, IL". Duplicates
        // are found by exact string match.
        String weatherLocation = String.format("%s:%s, %s", location.getZipcode(), location.getCity(), location.getStateAbbrev());

        List<String> currentLocations = this.prefs.getWeatherLocations();

        if (currentLocations.contains(weatherLocation)) {
            view.toastMessage(R.string.weather_settings_location_already_added);
        } else {
            currentLocations.add(weatherLocation);
            this.prefs.setWeatherLocations(currentLocations);
            this.view.dismiss();
        }
    }
}
