/*
 * Links a weather card view to the settings callback: the constructor registers the presenter on
 * its view, openManageLocations forwards straight to the callback's onWeatherSettignsClick, and
 * start does nothing.
 */
package com.soldedor.android.views.weatherCards;

import androidx.annotation.NonNull;

import com.soldedor.android.views.weather.WeatherFragment;

public class WeatherCardPresenter implements WeatherCardContract.Presenter {
  public static final String TAG = "PRESENTER:WeatherCard";
  private final WeatherCardContract.View view;
  private WeatherFragment.WeatherSettingsCallback callback;

  public WeatherCardPresenter(@NonNull WeatherCardContract.View view, @NonNull WeatherFragment.WeatherSettingsCallback callback) {
    this.view = view;
    this.view.setPresenter(this);
    this.callback = callback;
  }
  @Override
  public void openManageLocations() {
    callback.onWeatherSettignsClick();
  }

  @Override
  public void start() {

  }
}
