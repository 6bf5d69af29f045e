/*
 * Serves LoginNavigator requests through ActivityNavigator with an entity selection intent built
 * from the activity alone; the login arguments are ignored.
 */
package com.evtetec.abcnews.navigation

import android.app.Activity
import com.evtetec.entityselection.createIntent
import com.evtetec.navigation.ActivityNavigator
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.LoginNavigator

class EntitySelectionNavigation(activity: Activity) : ActivityNavigator<Arguments.LoginArguments>(
    activity,
    { createIntent(activity) }),
    LoginNavigator
