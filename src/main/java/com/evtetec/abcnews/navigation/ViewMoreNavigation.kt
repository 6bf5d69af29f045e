/*
 * Serves CastNavigator requests through ActivityNavigator with the view more intent, which
 * ViewMoreIntents builds from the argument's url alone.
 */
package com.evtetec.abcnews.navigation

import android.app.Activity
import com.evtetec.abcnews.viewmore.layout.ViewMoreIntents
import com.evtetec.navigation.ActivityNavigator
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.CastNavigator

class ViewMoreNavigation(activity: Activity) : ActivityNavigator<Arguments.CastArguments>(
    activity,
    { ViewMoreIntents.createViewMoreIntent(activity, it.url) }),
    CastNavigator
