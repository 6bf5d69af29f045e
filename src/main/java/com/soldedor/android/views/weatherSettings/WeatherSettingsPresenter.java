/*
 * Presenter for the weather settings screen: it reads and writes the saved weather locations,
 * measurement units and the use-current-location switch through AppPreferences, and sends
 * analytics for location actions. The doppler and webcam lists handed in through setDopplerItems
 * and setWebcamItems are kept here and passed to Navigator when the user opens a favorite picker.
 * The constructor registers the presenter with its view at once, so the view holds it from
 * creation.
 */
package com.soldedor.android.views.weatherSettings;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.util.Log;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldedor.android.analytics.AbcAnalytics;
import com.soldedor.android.authentication.Authenticator;
import com.soldedor.android.common.AppPreferences;
import com.soldedor.android.common.Navigator;
import com.soldedor.android.common.UserLocationManager;
import com.soldedor.android.models.weather.DopplerItem;
import com.soldedor.android.models.weather.WeatherPost;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Logic for Weather Locations fragment.
 * </p>
 */
public class WeatherSettingsPresenter implements WeatherSettingsContract.Presenter {
  public static final String TAG = "PRESENTER:weatherLoc";

  private final Authenticator authenticator;
  private final AppPreferences prefs;
  private final WeatherSettingsContract.View view;

  /**
   * Null until setWebcamItems or setDopplerItems is called; the add-favorite methods pass whatever
   * is stored then, null included.
   */
  private ArrayList<WeatherPost> webcamItems;
  private ArrayList<DopplerItem> dopplerItems;


  public WeatherSettingsPresenter(@NonNull WeatherSettingsContract.View view,
                                  @NonNull Authenticator authenticator,
                                  @NonNull AppPreferences prefs) {
    this.view = view;
    this.prefs = prefs;
    this.authenticator = authenticator;
    view.setPresenter(this);
  }

  @Override
  public void start() {
  }

  @Override
  public boolean shouldUseCurrentLocation() {
    Context context = view.getContext();
    AppPreferences prefs = AppPreferences.getInstance(context);
    // Either the GPS or the network permission is enough.
    boolean canUseCurrentLocation =
            UserLocationManager.hasLocationPermission(context, LocationManager.GPS_PROVIDER) || UserLocationManager
                    .hasLocationPermission(context, LocationManager.NETWORK_PROVIDER);
    boolean isActive = prefs.getUseCurrentLocation();
    Log.d("CURRENT_LOCATION","presenter for settings " + canUseCurrentLocation +" | " + isActive);
    // Both conditions must hold: with the permission granted but the saved switch off, the result
    // is false, and the same if the switch is on without a permission.
    return canUseCurrentLocation && isActive;
  }

  @Override
  public void onChangeUseCurrentLocation(CompoundButton buttonView, boolean isChecked) {
    Log.d("ABC_LOCATION", "use current location");

    Context context = buttonView.getContext();
    AppPreferences prefs = AppPreferences.getInstance(context);
    // Turning the switch on does not save the preference here; it only asks the view to request
    // permission. Turning it off saves false at once.
    if (isChecked) {
      //asking for permission
      view.requestLocationPermission();
    } else {
      prefs.setUseCurrentLocation(isChecked);
    }

    // Tracked for both on and off, before the permission outcome is known.
    AbcAnalytics.trackUserCurrentLocation(authenticator.getUserId(), (isChecked ? "ON" : "OFF"));
  }

  @Override
  public void onAddLocation() {
    AbcAnalytics.trackAddLocation(authenticator.getUserId());
    Context context = view.getContext();
    Navigator.addLocation(context);
  }

  @Override
  public void onAddFavoriteDoppler() {

    Context context = view.getContext();
    Navigator.addFavoriteDoppler(context, dopplerItems);
  }

  @Override
  public void onAddFavoriteWebcam() {
    Context context = view.getContext();
    Navigator.addFavoriteWebcam(context, webcamItems);
  }

  @Override
  public void onMotionEventActionDown(RecyclerView.ViewHolder viewHolder) {
    // Forwards the touched row holder to the view's onStartDrag.
    view.onStartDrag(viewHolder);
  }

  @Override
  public void setWeatherLocation(List<String> locations) {
    prefs.setWeatherLocations(locations);
  }

  @Override
  public List<String> getWeatherLocations() {
    return prefs.getWeatherLocations();
  }

  @Override
  public void setDopplerItems(ArrayList<DopplerItem> items) {
    this.dopplerItems = items;

    // Uses the first item's title, or an empty string when the list is null or empty.
    String firstItemTitle = (getFirstDopplerItem() != null ? getFirstDopplerItem().getTitle() : "");
    prefs.getFavoriteDoppler((firstItemTitle));
  }

  @Override
  public void setWebcamItems(ArrayList<WeatherPost> items) {
    this.webcamItems = items;

    String firstItemTitle = (getFirstWebcamItem() != null ? getFirstWebcamItem().getTitle() : "");
    prefs.getFavoriteWebcam((firstItemTitle));
  }

  @Override
  public void setTemperatureUnit(String unit) {
    // The new units are saved before the broadcast, so a receiver reading preferences sees the new
    // value.
    prefs.setMeasurementUnits(unit);

    // Broadcast measurement units change
    Intent intent = new Intent("com.soldedor.android.ACTION_UNITS_CHANGED");
    intent.putExtra("UNITS", unit);
    // LocalBroadcastManager delivers only to receivers registered in this app process; the value
    // travels in the "UNITS" extra.
    LocalBroadcastManager.getInstance(view.getContext()).sendBroadcast(intent);

  }

  @Override
  public boolean isFahrenheit() {
    // Only an exact "IMPERIAL" counts; a null or any other stored value gives false.
    return "IMPERIAL".equals(prefs.getMeasurementUnits());
  }

  private DopplerItem getFirstDopplerItem() {
    DopplerItem item = null;

    // Null is returned both for a list never set and for an empty list.
    if(dopplerItems != null && dopplerItems.size() > 0) {
      item = dopplerItems.get(0);
    }

    return item;
  }

  private WeatherPost getFirstWebcamItem() {
    WeatherPost item = null;

    if(webcamItems != null && webcamItems.size() > 0) {
      item = webcamItems.get(0);
    }

    return item;
  }

}
