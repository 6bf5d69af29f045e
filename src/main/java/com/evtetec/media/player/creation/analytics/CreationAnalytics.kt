/*
 * Single analytics contract for player creation, combining media item, authorization, playback and
 * cast tracking so one object can serve every stage.
 */
package com.evtetec.media.player.creation.analytics

import com.evtetec.media.authentication.analytics.AuthorizationTracker
import com.evtetec.media.datasource.analytics.MediaItemTracker
import com.evtetec.media.playbacksession.analytics.PlaybackAnalyticsListener

interface CreationAnalytics : MediaItemTracker,
    AuthorizationTracker,
    PlaybackAnalyticsListener,
    CastAnalytics
