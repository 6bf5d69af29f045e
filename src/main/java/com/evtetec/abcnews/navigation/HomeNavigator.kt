/*
 * Supplies a collection navigator bound to the activity, whose intent comes from createIntent with
 * the activity and the arguments' startLocation.
 */
package com.evtetec.abcnews.navigation

import android.app.Activity
import com.evtetec.activity.home.createIntent
import com.evtetec.navigation.ActivityNavigator
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.CollectionNavigator

class HomeNavigator(
  activity: Activity
) : ActivityNavigator<Arguments.CollectionArguments>(
  activity,
  { createIntent(activity, it.startLocation) }
),
  CollectionNavigator
