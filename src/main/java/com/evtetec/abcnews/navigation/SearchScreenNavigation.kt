/*
 * Serves ParentalNavigator requests through ActivityNavigator with the search screen intent, built
 * from the activity alone; the arguments are ignored.
 */
package com.evtetec.abcnews.navigation

import android.app.Activity
import com.evtetec.navigation.ActivityNavigator
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.ParentalNavigator
import com.evtetec.search.libsearch.search.searchIntent

class SearchScreenNavigation(activity: Activity) : ActivityNavigator<Arguments.ParentalArguments>(
    activity,
    { searchIntent(activity) }),
    ParentalNavigator
