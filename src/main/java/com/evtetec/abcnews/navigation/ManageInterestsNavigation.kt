/*
 * Serves TrailerNavigator requests with the manage interests intent; the arguments are ignored,
 * and createIntent always receives the same fixed string.
 */
package com.evtetec.abcnews.navigation

import android.app.Activity
import com.evtetec.abcnews.manageinterests.createIntent
import com.evtetec.navigation.ActivityNavigator
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.TrailerNavigator

class ManageInterestsNavigation(activity: Activity) : ActivityNavigator<Arguments.TrailerArguments>(
    activity,
    { createIntent(activity, "") }),
    TrailerNavigator
