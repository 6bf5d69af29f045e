/*
 * Supplies a download navigator whose intent is always the settings intent for the activity; the
 * intent lambda ignores its arguments.
 */
package com.evtetec.abcnews.navigation

import android.app.Activity
import com.evtetec.navigation.ActivityNavigator
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.DownloadNavigator
import com.evtetec.settings.settingsIntent

class SettingsNavigator(
  activity: Activity
) : ActivityNavigator<Arguments.DownloadArguments>(
  activity,
  { settingsIntent(activity) }
),
  DownloadNavigator
