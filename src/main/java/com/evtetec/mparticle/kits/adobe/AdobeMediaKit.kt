/*
 * Forwards mParticle events to the Adobe kit and drives Adobe Media trackers for media sessions.
 * logEvent rewrites a media event's custom attributes into Adobe keys and hands every event not
 * tracked through Media to the base kit. It then dispatches on the event name to per-session
 * handlers. The sessions map and the inherited mediaTrackers map are both keyed by session id. A
 * TrackerSession records play and view state plus a pending one-minute timer that ends the Adobe
 * session once playback is paused and out of view; a later play-type event then restarts it marked
 * as resumed.
 */
package com.evtetec.mparticle.kits.adobe

import com.adobe.marketing.mobile.Media
import com.adobe.marketing.mobile.MediaTracker
import com.mparticle.BaseEvent
import com.mparticle.kits.AdobeKit
import com.mparticle.kits.ReportingMessage
import com.mparticle.media.events.MediaEvent
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class AdobeMediaKit : AdobeKit() {

    /**
     * Per-session playback state keyed by media session id. Entries are added on session start and
     * removed on session end or kit destroy, while the idle timer only marks them inactive.
     */
    private val sessions = mutableMapOf<String, TrackerSession>()

    companion object {}

    override fun logEvent(event: BaseEvent): List<ReportingMessage>? {
        // An attribute value of exactly "true" skips this kit for the event: nothing is forwarded
        // and no media tracking changes.
        if (event.customAttributes?.get("disableAdobe") == "true") {
            return null
        }
        val isAdobeMediaEvent = event is MediaEvent
        // Runs before attributes are rewritten and before the name dispatch below, so a session
        // ended by the idle timer is restarted before handlers such as onPlay act on it.
        if (event is MediaEvent) {
            if (event.isPlayEvent()) {
                resumePlayback(event)
            }
        }
        if (event is MediaEvent) {
            if (event.eventName == "Update QoS") {
                event.normalizeStartupTime()
            }
        }

        // Ad events use the ad key table, and session starts (replays included) get the extra
        // language, time and persisted-playback keys. The event's custom attributes are then
        // replaced by the mapped map with every value as text, so later handlers read Adobe keys,
        // not the incoming names.
        val isAd = event is MediaEvent && event.isAdEvent()
        val isSessionStart = event is MediaEvent && (event.eventName == "Media Session Start" || event.isReplay())
        (event as? MediaEvent)?.setCustomAttributes(
            event.customAttributes?.mapAttributes(isAd, isSessionStart)?.mapValues { (_, value) -> value.toString() }
        )

        // Session starts, replays and ad starts are reported only through the Media tracker calls
        // below; every other event goes to the base kit and its messages are returned.
        val returnedEvents = if (isAdobeMediaEvent && event is MediaEvent && event.isTrackedByMedia()) {
            null
        } else {
            super.logEvent(event)
        }

        // custom tracking of playback/session using Adobe Media Core.
        when{
            // Handlers run after the base kit call and see the rewritten attributes; names not
            // listed are ignored.
            event !is MediaEvent -> {}
            event.eventName == "Media Session Start" -> event.sessionStart()
            event.eventName == "lifecycleStart" -> event.onLifecycleStart()
            event.eventName == "Media Session End" -> event.endSession()
            event.eventName == "Play" -> event.onPlay()
            event.eventName == "Pause"  -> event.onPause()
            event.eventName == "lifecycleStop" -> event.onLifecycleStop()
            event.eventName == "Ad Start" -> event.trackAdStart()
            event.eventName == "contentBoundaryChanged" -> event.onContentBoundaryChanged()
            event.eventName == "Media Content End" -> pauseTracker(event.sessionId)
        }
        return returnedEvents
    }

    /**
     * Restarts the Adobe session on the existing tracker for a session whose idle timer ended it.
     * It uses the content and attributes of the stored sessionEvent and flags the start as
     * resumed. A null id, a missing session or a still-active session is left alone.
     */
    private fun resumePlayback(event: MediaEvent) {
        val sessionId = event.sessionId ?: return
        val session = sessions[sessionId] ?: return
        if (session.isActive) return
        session.clearSessionDisposable()

        val adobeEvent = session.sessionEvent.mediaContent.createMediaObject2()
        adobeEvent["media.resumed"] = true
        mediaTrackers[sessionId]?.run {
            val adobeAttributes = session.sessionEvent.customAttributes?.mapValues { (_, value) -> value.toString() }
            trackSessionStart(adobeEvent, adobeAttributes)
        }
        // The early return means isActive is false here, so this sets it to true.
        session.isActive = !session.isActive
    }

    private fun MediaEvent.isPlayEvent() = eventName == "Play" || eventName == "Media Session Start" || eventName == "lifecycleStart"

    /**
     * Integer division: a startup time of 2500 becomes 2, and a missing one becomes 0.
     */
    private fun MediaEvent.normalizeStartupTime() {
        qos?.run {
            startupTime = (startupTime ?: 0L) / 1000L
        }
    }

    private fun MediaEvent.isAdEvent() =
        eventName == "Ad Start" ||
                eventName == "Ad Break Start" ||
                eventName == "Ad End" ||
                eventName == "Ad Break End"

    private fun MediaEvent.isTrackedByMedia() = isReplay() || eventName == "Media Session Start" || eventName == "Ad Start"

    /**
     * A replay keeps the same session but restarts the tracker's Adobe session with the replayed
     * content.
     */
    private fun MediaEvent.onPlay() {
        onPlayStarted()
        if (isReplay()) {
            updateTrackerContent()
        }
    }

    /**
     * Playing cancels any pending idle timer, so the session is not ended while content plays.
     */
    private fun MediaEvent.onPlayStarted() {
        val sessionId = sessionId ?: return
        sessions[sessionId]?.run {
            isPlaying = true
            clearSessionDisposable()
        }
    }

    /**
     * Pausing starts the idle timer only if the session is also out of view.
     */
    private fun MediaEvent.onPause() {
        val sessionId = sessionId ?: return
        sessions[sessionId]?.run {
            isPlaying = false
            scheduleSessionClear(sessionId)
        }
    }

    /**
     * Coming into view cancels the idle timer, as playing does.
     */
    private fun MediaEvent.onLifecycleStart() {
        val sessionId = sessionId ?: return
        sessions[sessionId]?.run {
            isInView = true
            clearSessionDisposable()
        }
    }

    /**
     * Leaving view starts the idle timer only if playback is also paused.
     */
    private fun MediaEvent.onLifecycleStop() {
        val sessionId = sessionId ?: return
        sessions[sessionId]?.run {
            isInView = false
            scheduleSessionClear(sessionId)
        }
    }

    /**
     * Removes only the session entry and cancels its timer.
     */
    private fun MediaEvent.endSession() {
        val sessionId = sessionId ?: return
        sessions.remove(sessionId)?.clearSessionDisposable()
    }

    /**
     * An active session pauses, then restarts its Adobe session with this event's content. An
     * inactive one just stores this event, so the next resumePlayback starts from the new content.
     * A null session id finds no session.
     */
    private fun MediaEvent.onContentBoundaryChanged() {
        sessions[sessionId]?.run {
            if (isActive) {
                pauseTracker(sessionId)
                updateTrackerContent()
            } else {
                this.sessionEvent = this@onContentBoundaryChanged
            }
        }
    }

    /**
     * Replaces any earlier session under the same id with a new one that starts active, playing
     * and in view, cancelling the old one's timer first, and stores a newly created tracker for
     * the id.
     */
    private fun MediaEvent.sessionStart() {
        val sessionId = sessionId ?: return
        sessions[sessionId]?.clearSessionDisposable()
        sessions[sessionId] = TrackerSession(this)
        val adobeEvent = mediaContent.createMediaObject2()
        // mapAttributes stores this key as a Boolean, which the attributes carry as its text.
        if (customAttributes?.get("media.persisted_playback") == "true") {
            adobeEvent["media.resumed"] = true
        }
        mediaTrackers[sessionId] = Media.createTracker().apply {
            val adobeAttributes = customAttributes?.mapValues { (_, value) -> value.toString() }
            trackSessionStart(adobeEvent, adobeAttributes)
        }
    }

    /**
     * Does nothing when the id is null or has no tracker.
     */
    private fun pauseTracker(sessionId: String?) {
        mediaTrackers[sessionId]?.trackPause()
    }

    /**
     * Needs an existing tracker for the session. Defaults are set first and the event's mapped
     * custom attributes are added after, so a mapped key overrides a default of the same name;
     * every value is sent as text.
     */
    private fun MediaEvent.trackAdStart() {
        val tracker = mediaTrackers[sessionId] ?: return
        val adobeAttributes = mutableMapOf<String, Any>()
        val adName = mediaAd?.id ?: "none"
        val adPosition = mediaAd?.position?.toLong() ?: 1L
        // A duration of 15500 becomes 15.0; a missing duration gives 0.0.
        val adLength = mediaAd?.duration?.millisToSeconds() ?: 0.0

        adobeAttributes["a.media.adName"] = adName
        adobeAttributes["a.media.ad.podPosition"] = adPosition
        adobeAttributes["a.media.ad.length"] = adLength
        adobeAttributes["a.media.ad.creativeId"] = mediaAd?.creative ?: "none"
        adobeAttributes.putAll(customAttributes ?: emptyMap())

        val adEvent = Media.createAdObject(
            mediaAd?.title ?: "none",
            adName,
            adPosition,
            adLength
        )
        val adobeParams = adobeAttributes.mapValues { (_, value) -> value.toString() }
        tracker.trackEvent(Media.Event.AdStart, adEvent, adobeParams)
    }

    // whole seconds, the division is done on the long value
    private fun Long?.millisToSeconds(): Double? {
        return if (this != null) (this / 1000).toDouble() else null
    }

    /**
     * Ends the current Adobe session and starts a new one on the same tracker with this event's
     * content and attributes. It then calls trackPlay so tracking continues in the playing state.
     * Without a tracker nothing happens.
     */
    private fun MediaEvent.updateTrackerContent() {
        val tracker = mediaTrackers[sessionId] ?: return

        tracker.trackSessionEnd()

        tracker.trackSessionStart(
            mediaContent.createMediaObject2(),
            customAttributes?.mapValues { (_, value) -> value.toString() }
        )

        tracker.trackPlay()
    }

    /**
     * Cancels a pending idle timer, if any, and clears the field so scheduleSessionClear can
     * schedule again.
     */
    private fun TrackerSession.clearSessionDisposable() {
        sessionClearDisposable?.dispose()
        sessionClearDisposable = null
    }

    /**
     * Schedules at most one timer at a time, and only when the session is neither playing nor in
     * view. After one minute it ends the Adobe session on the tracker and marks the session
     * inactive, keeping the entry so a later play-type event can resume it. Errors from the timer
     * are dropped.
     */
    private fun TrackerSession.scheduleSessionClear(sessionId: String) {
        if (sessionClearDisposable == null && !isPlaying && !isInView) {
            sessionClearDisposable = Observable.timer(1L, TimeUnit.MINUTES)
                .subscribe(
                    {
                        mediaTrackers[sessionId]?.trackSessionEnd()
                        isActive = false
                    },
                    {
                        // ignore
                    }
                )
        }
    }

    /**
     * Ends the Adobe session of every tracker and cancels the matching session's timer, then
     * clears both maps.
     */
    override fun onKitDestroy() {
        super.onKitDestroy()
        var key: String
        var tracker: MediaTracker
        val iterator = mediaTrackers.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            key = next.component1()
            tracker = next.component2()
            sessions[key]?.clearSessionDisposable()
            tracker.trackSessionEnd()
        }
        sessions.clear()
        mediaTrackers.clear()
    }
}
