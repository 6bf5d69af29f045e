package com.evtetec.abcnews.navigation

import android.app.Activity
import com.evtetec.navigation.ActivityNavigator
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.HomeNavigator
import com.evtetec.search.libsearch.entity.EntityIntents

/**
 * entityId and fromSearch from the home arguments are passed to the entity intent.
 */
class SearchEntityNavigation(activity: Activity) : ActivityNavigator<Arguments.HomeArguments>(
    activity,
    { EntityIntents.createIntent(activity, it.entityId, it.fromSearch) }),
    HomeNavigator
