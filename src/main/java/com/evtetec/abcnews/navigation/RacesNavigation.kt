/*
 * Serves WatchlistNavigator requests through ActivityNavigator with the follow races intent, built
 * from the activity alone; the arguments are ignored.
 */
package com.evtetec.abcnews.navigation

import android.app.Activity
import com.evtetec.abcnews.races.layout.FollowRacesIntents
import com.evtetec.navigation.ActivityNavigator
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.WatchlistNavigator

class RacesNavigation(activity: Activity) : ActivityNavigator<Arguments.WatchlistArguments>(
    activity,
    { FollowRacesIntents.createIntent(activity) }),
    WatchlistNavigator
