package com.evtetec.abcnews.navigation

import android.app.Activity
import com.evtetec.abcnews.extendedplayer.ExtendedPlayerIntentFactory
import com.evtetec.media.common.analytics.PlaybackStartReason
import com.evtetec.media.common.utils.parseStartReason
import com.evtetec.navigation.ActivityNavigator
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.PlayerNavigator

class ExtendedPlayerNavigation(activity: Activity) : ActivityNavigator<Arguments.PlayerArguments>(
    activity,
    {
        /**
         * Arguments are positional, so their order must match the factory signature.
         */
        ExtendedPlayerIntentFactory.createIntent(
            activity,
            it.contentId,
            parseStartReason(it.source, PlaybackStartReason.MANUAL),
            it.analyticsTag,
            it.pageName,
            it.containerId,
            it.autoplay,
            it.fullscreen,
            it.extra
        )
    }),
    PlayerNavigator
