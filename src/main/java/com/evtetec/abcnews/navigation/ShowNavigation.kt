/*
 * Serves FeedbackNavigator requests through ActivityNavigator with the show entity intent that
 * ShowEntityIntents.newIntent builds from the argument's id.
 */
package com.evtetec.abcnews.navigation

import android.app.Activity
import com.evtetec.cuento.entity.shows.ShowEntityIntents
import com.evtetec.navigation.ActivityNavigator
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.FeedbackNavigator

class ShowNavigation(activity: Activity) : ActivityNavigator<Arguments.FeedbackArguments>(
    activity,
    { ShowEntityIntents.newIntent(activity, it.id) }),
    FeedbackNavigator
