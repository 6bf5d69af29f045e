package com.evtetec.abcnews.home.weather;

import com.evtetec.weather.location.WeatherLocationNativeActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for WeatherLocationNativeActivity; its builder is created from that activity instance.
 */
public interface WeatherLocationActivitySubcomponent extends AndroidInjector<WeatherLocationNativeActivity> {
  interface Builder extends AndroidInjector.Factory<WeatherLocationNativeActivity> {}
}
