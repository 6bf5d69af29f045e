package com.evtetec.abcnews.home.weather;

import com.evtetec.weather.WeatherEntity;

import dagger.android.AndroidInjector;

/**
 * Dagger Android injector whose builder is created from the WeatherEntity it injects.
 */
public interface WeatherFragmentSubcomponent extends AndroidInjector<WeatherEntity> {
  interface Builder extends AndroidInjector.Factory<WeatherEntity> {}
}
