/*
 * Re-exports five string resource ids from the app's R class as public static final int constants.
 * Each constant maps to the weather_location_ resource of the matching name.
 */
package com.evtetec.weather;

import com.evtetec.abcnews.R;

/**
 * String resources of the weather location picker.
 */
public final class LocationStrings {
    public static final int backContentDescription = R.string.weather_location_back_content_description;
    public static final int currentLocationText = R.string.weather_location_current_location_text;
    public static final int enableLocationText = R.string.weather_location_enable_location_text;
    public static final int noLocationFoundText = R.string.weather_location_no_location_found_text;
    public static final int topBarTitle = R.string.weather_location_top_bar_title;
}
