/*
 * Stand-in for mParticle's media SDK event types (com.mparticle.media.events), which no registry
 * serves here: only the members that the app's media tracker and media kits read.
 */
package com.mparticle.media.events

import com.mparticle.BaseEvent
import com.mparticle.MPEvent
import com.mparticle.MParticle
import com.mparticle.media.MediaSession
import java.util.UUID

open class MediaEvent(
    val session: MediaSession,
    val eventName: String,
    val options: Options? = null
) : BaseEvent(BaseEvent.Type.EVENT) {
    val id: String = UUID.randomUUID().toString()
    var timeStamp: Long = System.currentTimeMillis()
    var sessionId: String? = session.sessionId
    var mediaContent: MediaContent =
        MediaContent(session.title, session.mediaContentId, session.duration, session.contentType, session.streamType)
    var mediaAd: MediaAd? = null
    var adBreak: MediaAdBreak? = null
    var qos: MediaQoS? = null
    var seekPosition: Long? = null
    var playheadPosition: Long? = null
    var error: MediaError? = null

    init {
        options?.currentPlayheadPosition?.let { playheadPosition = it }
        setCustomAttributes(options?.customAttributes)
    }

    public override fun setCustomAttributes(customAttributes: Map<String, String>?) {
        super.setCustomAttributes(customAttributes)
    }

    /** The same event as a plain mParticle event, named after the media event. */
    fun toMPEvent(): MPEvent = MPEvent.Builder(eventName, MParticle.EventType.Other)
        .customAttributes(customAttributes ?: emptyMap())
        .build()
}

data class Options(
    var currentPlayheadPosition: Long? = null,
    var customAttributes: Map<String, String> = mapOf()
)

data class MediaContent(
    var name: String? = null,
    var contentId: String? = null,
    var duration: Long? = null,
    var contentType: String? = null,
    var streamType: String? = null
)

data class MediaAd(
    var id: String? = null,
    var title: String? = null,
    var creative: String? = null,
    var placement: String? = null,
    var position: Int? = null,
    var duration: Long? = null
)

data class MediaAdBreak(var id: String? = null, var title: String? = null, var duration: Long? = null)

data class MediaQoS(
    var startupTime: Long? = null,
    var bitRate: Int? = null,
    var fps: Int? = null,
    var droppedFrames: Int? = null
)

data class MediaError(
    var message: String? = null,
    var attributes: Map<String, Any?> = mapOf()
)
