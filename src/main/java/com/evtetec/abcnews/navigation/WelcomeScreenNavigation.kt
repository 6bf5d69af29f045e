/*
 * Serves ProfilePickerNavigator requests through ActivityNavigator with the welcome screen intent,
 * built from the activity alone; the profile picker arguments are ignored.
 */
package com.evtetec.abcnews.navigation

import android.app.Activity
import com.evtetec.abcnews.welcomescreen.createIntent
import com.evtetec.navigation.ActivityNavigator
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.ProfilePickerNavigator

class WelcomeScreenNavigation(activity: Activity) :
    ActivityNavigator<Arguments.ProfilePickerArguments>(
        activity,
        { createIntent(activity) }),
    ProfilePickerNavigator
