/*
 * Serves HomeNavigator requests with the search entity intent built from the argument's id and
 * isTopic flag.
 */
package com.evtetec.abcnews.navigation

import android.app.Activity
import com.evtetec.navigation.ActivityNavigator
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.HomeNavigator
import com.evtetec.search.libsearch.entity.createIntent

/**
 * The id must be set; a null id makes the !! throw a NullPointerException.
 */
class SearchEntityNavigation(activity: Activity) : ActivityNavigator<Arguments.HomeArguments>(
    activity,
    { createIntent(activity, it.id!!, it.isTopic) }),
    HomeNavigator
