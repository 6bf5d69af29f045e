/*
 * Serves TourNavigator requests through ActivityNavigator with the weather location intent, which
 * newIntent builds from the activity alone, ignoring the arguments.
 */
package com.evtetec.abcnews.navigation

import android.app.Activity
import com.evtetec.navigation.ActivityNavigator
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.TourNavigator
import com.evtetec.weather.location.newIntent

class WeatherLocationNavigation(activity: Activity) :
    ActivityNavigator<Arguments.TourArguments>(
        activity,
        { newIntent(activity) }),
    TourNavigator
