package com.evtetec.weather;

import com.evtetec.abcnews.R;

/**
 * Drawables of the weather location picker.
 */
public final class WeatherDrawableIds {
    public static final int locationIcon = R.drawable.weather_location_icon;
    public static final int locationPin = R.drawable.weather_location_pin;
}
