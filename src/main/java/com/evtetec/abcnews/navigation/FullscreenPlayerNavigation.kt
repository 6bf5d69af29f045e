/*
 * Serves SearchNavigator requests through ActivityNavigator, building the fullscreen player intent
 * from the argument's id and its enablePlayerSync flag.
 */
package com.evtetec.abcnews.navigation

import android.app.Activity
import com.evtetec.abcnews.fullscreenplayer.PlayerIntentFactory
import com.evtetec.navigation.ActivityNavigator
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.SearchNavigator

class FullscreenPlayerNavigation(activity: Activity) : ActivityNavigator<Arguments.SearchArguments>(
    activity,
    { PlayerIntentFactory.createIntent(activity, it.id, it.enablePlayerSync) }),
    SearchNavigator
