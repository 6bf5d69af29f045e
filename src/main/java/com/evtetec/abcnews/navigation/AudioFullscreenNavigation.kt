/*
 * Serves PaywallNavigator requests through ActivityNavigator with a fullscreen audio intent for
 * the argument's id, the fixed type "podcast", and a map holding brandName under "brand".
 */
package com.evtetec.abcnews.navigation

import android.app.Activity
import com.evtetec.media.audio.fullscreen.FullscreenAudioIntents
import com.evtetec.navigation.ActivityNavigator
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.PaywallNavigator

class AudioFullscreenNavigation(
    activity: Activity,
    brandName: String
) : ActivityNavigator<Arguments.PaywallArguments>(
    activity,
    { FullscreenAudioIntents.createIntent(activity, it.id, "podcast", mapOf("brand" to brandName)) }),
    PaywallNavigator
