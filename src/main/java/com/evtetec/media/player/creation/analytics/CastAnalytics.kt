/*
 * Analytics hook for recording whether playback runs on Chromecast.
 */
package com.evtetec.media.player.creation.analytics

import com.evtetec.media.common.analytics.ErrorListener

interface CastAnalytics : ErrorListener {
    fun trackChromecastSession(isChromecast: Boolean)
}
