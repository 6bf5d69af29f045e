/*
 * Contract for one session backend: create a playback session from media data, advertising info
 * and an optional token, and build advertising parameters for Chromecast or other playback.
 */
package com.evtetec.media.playbacksession

import com.evtetec.media.playbacksession.advertisingInfo.AdvertisingInfo
import com.evtetec.media.playbacksession.model.MediaData
import com.evtetec.media.playbacksession.model.PlaybackSession
import com.evtetec.media.playbacksession.model.Token
import io.reactivex.Single

interface PlaybackSessionProvider {
    fun createSession(mediaData: MediaData, advertisingInfo: AdvertisingInfo, token: Token?): Single<PlaybackSession>
    fun advertisingParams(advertisingInfo: AdvertisingInfo, isChromecast: Boolean): Map<String, Any?>
}
