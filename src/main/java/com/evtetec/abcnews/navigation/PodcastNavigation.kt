/*
 * Serves WebNavigator requests through ActivityNavigator with the podcast entity intent that
 * PodcastEntityIntents.newIntent builds from the argument's id.
 */
package com.evtetec.abcnews.navigation

import android.app.Activity
import com.evtetec.cuento.entity.podcast.PodcastEntityIntents
import com.evtetec.navigation.ActivityNavigator
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.WebNavigator

class PodcastNavigation(activity: Activity) : ActivityNavigator<Arguments.WebArguments>(
    activity,
    { PodcastEntityIntents.newIntent(activity, it.id) }), WebNavigator
