/*
 * Serves EpisodeNavigator requests through ActivityNavigator with the location screen intent,
 * which depends only on the activity and not on the arguments.
 */
package com.evtetec.abcnews.navigation

import android.app.Activity
import com.evtetec.abcnews.location.createIntent
import com.evtetec.navigation.ActivityNavigator
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.EpisodeNavigator

class LocationNavigation(activity: Activity) : ActivityNavigator<Arguments.EpisodeArguments>(
    activity,
    { createIntent(activity) }),
    EpisodeNavigator
