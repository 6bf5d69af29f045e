/*
 * Serves UpsellNavigator requests through ActivityNavigator with the radar web view intent, built
 * from both the argument's url and its shareUrl.
 */
package com.evtetec.abcnews.navigation

import android.app.Activity
import com.evtetec.abcnews.radar.RadarWebViewIntents
import com.evtetec.navigation.ActivityNavigator
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.UpsellNavigator

class RadarNavigation(activity: Activity) : ActivityNavigator<Arguments.UpsellArguments>(
    activity,
    { RadarWebViewIntents.createIntent(activity, it.url, it.shareUrl) }),
    UpsellNavigator
