/*
 * Re-exports four weather search string resource ids from the app's R class. These are separate
 * resources from LocationStrings, even where a field name such as noLocationFoundText is the same.
 */
package com.evtetec.weather;

import com.evtetec.abcnews.R;

/**
 * String resources of the weather location search.
 */
public final class WeatherStrings {
    public static final int currentLocationText = R.string.weather_search_current_location_text;
    public static final int enableLocationServiceText = R.string.weather_search_enable_location_service_text;
    public static final int noLocationFoundText = R.string.weather_search_no_location_found_text;
    public static final int searchPlaceholder = R.string.weather_search_search_placeholder;
}
