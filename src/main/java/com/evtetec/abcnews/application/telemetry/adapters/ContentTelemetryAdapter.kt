/*
 * Turns content telemetry events into mParticle content-view events. Gallery views, closed videos
 * and opened podcasts are sent as content views. Each content view carries attributes from the
 * first entity layout context in the chain. Opening any media also copies the third-party consent
 * state into a user attribute. contentHandlers bundles the three adapters for registration.
 */
package com.evtetec.abcnews.application.telemetry.adapters

import com.evtetec.abcnews.application.telemetry.ApplicationContext
import com.evtetec.abcnews.application.telemetry.events.OpenMediaEvent
import com.evtetec.abcnews.application.telemetry.logEvent
import com.evtetec.cuento.entity.layout.telemetry.EntityLayoutContext
import com.evtetec.gallery.telemetry.GalleryViewEvent
import com.evtetec.media.video.telemetry.VideoClosedEvent
import com.evtetec.model.core.ConsentState
import com.evtetec.telx.TelxAdapter
import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.mparticle.QueuedMParticleApi

fun contentHandlers() = setOf(videoHandler(), galleryHandler(), openMediaHandler())

internal fun galleryHandler() =
    TelxAdapter(GalleryViewEvent::class.java, QueuedMParticleApi::class.java, ::handleGalleryView)

@Suppress("UNUSED_PARAMETER")
private fun handleGalleryView(
    galleryEvent: GalleryViewEvent,
    telxContextChain: TelxContextChain,
    mParticle: QueuedMParticleApi,
) {
    mParticle.sendContentView(telxContextChain)
}

internal fun openMediaHandler(): TelxAdapter<OpenMediaEvent, QueuedMParticleApi> =
    TelxAdapter(OpenMediaEvent::class.java, QueuedMParticleApi::class.java, ::handleOpenMedia)

private fun handleOpenMedia(
    openMediaEvent: OpenMediaEvent,
    telxContextChain: TelxContextChain,
    mParticle: QueuedMParticleApi,
) {
    // Only podcasts send a content view when opened
    if (openMediaEvent.type == "podcast") {
        // A podcast's custom map has content_type "podcast" and its contentId, and these replace
        // any default keys with the same names.
        mParticle.sendContentView(
            telxContextChain,
            mapOf(
                "content_type" to openMediaEvent.type,
                "content_id" to openMediaEvent.contentId,
            )
        )
    }
    // Reads consent from the first ApplicationContext in the chain. Any missing context, consent
    // status or thirdParty value gives null here.
    val state = telxContextChain.filterIsInstance<ApplicationContext>()
        .firstOrNull()?.oneTrustConsentStatus?.thirdParty
    // A null or unmatched state falls to the empty-string branch.
    val ccpaChoice = when (state) {
        ConsentState.OPT_IN -> "1"
        ConsentState.OPT_OUT -> "0"
        else -> ""
    }
    // This runs for every opened media type, not only podcasts.
    mParticle.setUserAttribute("ccpa_choice", ccpaChoice)
}

internal fun videoHandler(): TelxAdapter<VideoClosedEvent, QueuedMParticleApi> =
    TelxAdapter(VideoClosedEvent::class.java, QueuedMParticleApi::class.java, ::handleVideoView)

@Suppress("UNUSED_PARAMETER")
private fun handleVideoView(
    videoEvent: VideoClosedEvent,
    telxContextChain: TelxContextChain,
    mParticle: QueuedMParticleApi,
) {
    mParticle.sendContentView(telxContextChain)
}

fun QueuedMParticleApi.sendContentView(
    telxContextChain: TelxContextChain,
    custom: Map<String, String>? = null
) {
    // A missing entity context still yields a content view, with no keyword attributes.
    val entity = telxContextChain.filterIsInstance<EntityLayoutContext>().firstOrNull()
    // When keys repeat, toMap keeps the last pair. Keyword data can override entity data, and the
    // IN_FOCUS page view type overrides both.
    val default = (
        entityLayoutContextData(entity) +
            (entity?.let { it.keywordContextData() } ?: emptySequence()) +
            PageViewType.IN_FOCUS.toAttributePair()
        ).toMap()
    // Custom values win over defaults on shared keys. When custom is null, default + default is
    // just the default map.
    logEvent("content view", telxContextChain, default + (custom ?: default))
}
