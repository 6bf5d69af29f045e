/*
 * Supplies an offline navigator whose intent is a share chooser built from the arguments, passing
 * their title twice plus the share content.
 */
package com.evtetec.abcnews.navigation

import com.evtetec.navigation.ActivityNavigator
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.OfflineNavigator
import com.evtetec.share.ShareIntents
import android.app.Activity

class ShareNavigator(
  activity: Activity
) : ActivityNavigator<Arguments.OfflineArguments>(
  activity,
  { ShareIntents.createChooser(it.title, it.title, it.shareContent) }
),
  OfflineNavigator
