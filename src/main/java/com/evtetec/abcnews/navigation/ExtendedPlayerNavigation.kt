/*
 * Serves PlayerNavigator requests through ActivityNavigator with the extended player intent. The
 * builder lambda forwards each player argument, converting videoStartType into a
 * PlaybackStartReason with MANUAL supplied to the conversion.
 */
package com.evtetec.abcnews.navigation

import android.app.Activity
import com.evtetec.abcnews.extendedplayer.ExtendedPlayerIntentFactory
import com.evtetec.media.common.analytics.PlaybackStartReason
import com.evtetec.media.common.utils.toPlaybackStartReason
import com.evtetec.navigation.ActivityNavigator
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.PlayerNavigator

class ExtendedPlayerNavigation(activity: Activity) : ActivityNavigator<Arguments.PlayerArguments>(
    activity,
    {
        /**
         * The values are positional, so their order must follow the factory's parameter list.
         */
        ExtendedPlayerIntentFactory.createIntent(
            activity,
            it.videoId,
            it.videoStartType.toPlaybackStartReason(PlaybackStartReason.MANUAL),
            it.playlistId,
            it.containerId,
            it.bylineId,
            it.enablePlayerSync,
            it.articleEnteringFullscreen,
            it.playerLocation
        )
    }),
    PlayerNavigator
