/*
 * Translates mParticle media events for video content into calls on one Nielsen AppSdk instance
 * per media session. logEvent filters each event, then dispatches by event name to handlers that
 * build content, ad and play JSON metadata from custom attributes. Those handlers keep the
 * metadata in a NielsenSession and push it to the matching AppSdk through play and loadMetadata.
 * Two maps share the session id as key: nielsenSessions holds the SDK instance, and sessions holds
 * the metadata and the in-view, in-ad and seeking flags. "Media Session Start" must come first
 * because it creates both entries, and most later events are dropped unless the session is in
 * view.
 */
package com.evtetec.mparticle.kits.nielsen

import android.content.Context
import com.evtetec.advertising.id.AdvertisingIdProvider
import com.evtetec.mparticle.kits.media.utils.isLiveStream
import com.evtetec.mparticle.kits.media.utils.isVideoContent
import com.evtetec.mparticle.kits.media.utils.translateAttributes
import com.mparticle.BaseEvent
import com.mparticle.kits.KitIntegration
import com.mparticle.kits.ReportingMessage
import com.mparticle.media.events.MediaEvent
import com.nielsen.app.sdk.AppSdk
import com.nielsen.app.sdk.IAppNotifier
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.json.JSONObject

@Suppress("SpellCheckingInspection")
class NielsenDisneyKit : KitIntegration(), KitIntegration.ApplicationStateListener, IAppNotifier {
    companion object {
        /**
         * One helper object shared by every kit instance; it keeps no state and only reformats
         * strings.
         */
        private val formats = MediaFormats()
    }

    /**
     * Nielsen configuration that stays null until onKitCreate builds it; each AppSdk created in
     * sessionStart receives it.
     */
    private var settingsJson: JSONObject? = null

    /**
     * The live advertising-id fetch; it is disposed before each new fetch and on destroy, so at
     * most one result callback stays subscribed.
     */
    private var subscription: Disposable? = null

    /**
     * The pattern has no zone, so it formats in the default time zone; it is used only for the
     * fallback airdate.
     */
    private val dateFormat: SimpleDateFormat by lazy {
        createDateFormat()
    }

    private fun createDateFormat() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)

    /**
     * Built on first use, which is the first call to subscribeAdvertisingId.
     */
    private val advertisingIdProvider: AdvertisingIdProvider by lazy {
        createAdIdProvider()
    }

    private fun createAdIdProvider() = AdvertisingIdProvider(context)

    /**
     * Empty until a fetch succeeds and reset to empty on failure; buildAdMetadata adds devId only
     * when this is not blank.
     */
    private var advertisingId: String = ""

    // <mparticle-key, nielsen-key>
    private val contentKeyMap = mapOf(
        "content_asset_id" to "assetid",
        "content_title" to "title",
        "content_first_air_date" to "airdate",
        "progen" to "progen",
        "content_origin_name" to "crossId2",
        "content_show" to "program",
        "client_id" to "clientid",
        "crossId1" to "crossId1",
        "segA" to "segA",
        "segB" to "segB",
        "segC" to "segC",
        "page_name" to "section",
        "ad_load_type" to "adloadtype"
    )
    // <mparticle-key, nielsen-key> for ads
    private val clientIdMap = mapOf(
        "client_id" to "clientid"
    )

    // sessionId to AppSdk
    private val nielsenSessions = mutableMapOf<String, AppSdk?>()
    // sessionId to NielsenSession
    private val sessions = mutableMapOf<String, NielsenSession>()

    /**
     * Only media events that are video content and pass shouldTrack reach a handler. For example,
     * a "Pause" for a session whose isInView is false is ignored. The method always returns null,
     * so it never produces reporting messages.
     */
    override fun logEvent(event: BaseEvent): List<ReportingMessage>? {
        if (event is MediaEvent) {
            if (!event.isVideoContent() || !shouldTrack(event)) {
                return null
            }
            // Event names that are not listed here fall through to the empty branch and are
            // ignored.
            when(event.eventName) {
                "Media Session Start" -> sessionStart(event)
                "Media Session End" -> sessionEnd(event)
                "Ad Start" -> adStart(event)
                "Ad End", "Ad Skip" -> notifyAdEnd(event.sessionId)
                "updateAdPlayheadPosition", "Update Playhead Position" -> {
                    // Ad playhead updates and content playhead updates both go to the same
                    // reporter.
                    reportPlayhead(event)
                }
                "Ad Break Start" -> adBreakStart(event)
                "Ad Break End" -> adBreakEnd(event)
                "Media Content End" -> onContentEnd(event)
                "Play" -> play(event)
                "Seek Start" -> onSeekStart(event.sessionId)
                "Seek End" -> onSeekEnd(event.sessionId, event.timeStamp)
                "Id3 Tags" -> handleId3Tags(event)
                "Pause" -> onPause(event.sessionId)
                "lifecycleStart" -> onLifecycleStart(event)
                "lifecycleStop" -> onLifecycleStop(event)
                "contentBoundaryChanged" -> handleContentBoundary(event)
                else -> {
                }
            }
        }
        return null
    }

    /**
     * Only stops the SDK clock. The ad JSON stays on the session until updateAdState or
     * setAdMetadata replaces it.
     */
    private fun notifyAdEnd(sessionId: String?, ) {
        sessionId?.let {
            nielsenSessions[it]?.stop()
        }
    }

    /**
     * The "owner" attribute is sent as the ID3 payload only when it contains "nielsen"; other tags
     * are ignored.
     */
    private fun handleId3Tags(event:MediaEvent) {
        val sessionId = event.sessionId ?: return

        if (event.options?.customAttributes?.get("owner")?.contains("nielsen") == true) {
            val attr = event.options?.customAttributes?.get("owner")
            nielsenSessions[sessionId]?.sendID3(attr)
        }
    }

    /**
     * Once this flag is cleared, shouldTrack drops playback events for the session until
     * lifecycleStart or a content boundary sets it again.
     */
    private fun onLifecycleStop(event: MediaEvent) {
        event.sessionId?.let {
            sessions[it]?.isInView = false
        }
    }

    private fun handleContentBoundary(event: MediaEvent) {
        // A session that is in view is stopped and ended before its metadata is replaced,
        // then the new content is loaded right away.

        val sessionId = event.sessionId ?: return

        // Captures the view state before createSession replaces the entry. A session that is out
        // of view, or unknown, gets a new entry that is also out of view, so no metadata is loaded
        // here.
        val isNewSegment = sessions[sessionId]?.isInView == true

        if (isNewSegment) {
            nielsenSessions[sessionId]?.stop()
            nielsenSessions[sessionId]?.end()
        }

        // The replacement entry resets the ad data, isInAd, isSeeking and lastSeekEndTimestamp.
        createSession(event, isNewSegment)

        sessions[sessionId]?.let {
            if (it.isInView) {
                updateNielsenMetadata(it.play, it.content, sessionId)
                nielsenSessions[sessionId]?.loadMetadata(it.content)
            }
        }
    }

    private fun onLifecycleStart(event: MediaEvent) {
        event.sessionId?.let {
            sessions[it]?.isInView = true
        }
    }

    /**
     * A "disableNielsen" attribute equal to "true" blocks every event, including session start.
     */
    private fun shouldTrack(event: MediaEvent): Boolean =
        if (event.options?.customAttributes?.get("disableNielsen") == "true") {
            false
        } else {
            event.eventName == "Media Session Start" ||
                    event.eventName == "contentBoundaryChanged" ||
                    event.eventName == "lifecycleStart" ||
                    event.eventName == "lifecycleStop" ||
                    sessions[event.sessionId]?.isInView == true
        }

    /**
     * Each start creates a new AppSdk with this kit as its notifier and stores an in-view session.
     * Nothing is loaded until a Play event arrives.
     */
    private fun sessionStart(event: MediaEvent) {
        val sessionId = event.sessionId ?: return

        nielsenSessions[sessionId] = AppSdk(context, settingsJson, this)

        createSession(event, true)
    }

    private fun sessionEnd(event: MediaEvent) {
        val sessionId = event.sessionId ?: return

        // The SDK is ended and closed, and both entries are removed, so later events for this id
        // do nothing.
        nielsenSessions.remove(sessionId)?.run { end(); close() }
        sessions.remove(sessionId)
    }

    private fun adBreakStart(event: MediaEvent) {
        // Runs before the clock decision, so a leftover ad from an earlier break is cleared first.
        updateAdState(event, true)

        // * stop current clock
        // * If its preroll adbreak then skip.
        val isPrerollType = event.options?.customAttributes?.get("ad_break_placement")
        // The comparison ignores case. A missing placement does not count as preroll, so the clock
        // is stopped.
        if (!"preroll".equals(isPrerollType, ignoreCase = true)) {
            nielsenSessions[event.sessionId]?.stop()
        }
    }

    private fun adBreakEnd(event: MediaEvent) {
        updateAdState(event, false)

        val sessionId = event.sessionId ?: return
        // Reloads play and content metadata so that measurement returns to the content after the
        // break.
        updateNielsenMetadata(
            sessions[sessionId]?.play,
            sessions[sessionId]?.content,
            sessionId
        )
    }

    private fun adStart(event: MediaEvent) {
        val sessionId = event.sessionId ?: return

        // Also sets isInAd. The ad is loaded right away without calling play.
        setAdMetadata(event)

        val adMetadata = sessions[sessionId]?.ad ?: return
        nielsenSessions[sessionId]?.loadMetadata(adMetadata)
    }


    /**
     * The SDK entry is kept, so a later boundary or Play can load new content on the same
     * instance.
     */
    private fun onContentEnd(event: MediaEvent) {
        val sessionId = event.sessionId ?: return

        // * end current content
        nielsenSessions[sessionId]?.end()
    }

    /**
     * Writes into the given object and returns it. For example, true becomes "y", "FALSE" becomes
     * "n", "12.0" becomes "12", and "abc.0" is left unchanged.
     */
    private fun putAllEntries(json: JSONObject, map: Map<String, Any>): JSONObject {
        for (entry in map) {
            val value = entry.value
            val toPut = when {
                value.toString().equals("true", true) -> "y"
                value.toString().equals("false", true) -> "n"
                else -> {
                    // Remove trailing zeros from .0 values
                    formats.stripTrailingZeros(value.toString())
                }
            }
            json.put(entry.key, toPut)
        }
        return json
    }

    /**
     * Copies a key only when settings holds it and returns the same object, so calls can be
     * chained.
     */
    private fun putSetting(
        json: JSONObject,
        settings: Map<String, String>?,
        key: String
    ): JSONObject {
        settings?.let {
            it[key]?.let { appId ->
                json.put(key, appId)
            }
        }

        return json
    }

    private fun buildContentMetadata(event: MediaEvent): JSONObject {
        val json = JSONObject()

        // Values equal to "*null" are removed before any mapping or lookup.
        val customAttributes =
            event.options?.customAttributes?.filter { it.value != "*null" }

        val mParticleKeyedValues = translateAttributes(customAttributes?.toMap(), contentKeyMap).toMutableMap()

        // Keys written later in this method replace any key of the same name that came from the
        // translated entries.
        putAllEntries(json, mParticleKeyedValues)

        // the type is content
        json.put("type", "content")

        customAttributes?.get("complete_episode")?.let {
            // Set only when complete_episode is present. A "LiveStream" stream type forces "y"
            // even if the flag is "0".
            json.put("isfullepisode", toFullEpisodeFlag(it, event.mediaContent.streamType))
        }

        // Keeps at most the first 19 characters (yyyy-MM-ddTHH:mm:ss), falling back to the current date
        val firstAirDate = customAttributes?.get("content_first_air_date")?.let {
            // For example, a 25-character timestamp keeps its first 19 characters.
            formats.truncateToDateTime(it)
        } ?: run {
            formatDate(Date())
        }
        json.put("airdate", firstAirDate)

        customAttributes?.get("content_duration")?.let {
            // For example, "90000.0" becomes 90000 ms and then "90"; a value that is not a number
            // becomes "0".
            json.put("length", formats.millisToSeconds(it))
        }

        customAttributes?.get("ad_load_type")?.let {
            // For example, "2.0" becomes "2".
            json.put("adModel", formats.stripTrailingZeros(it))
        }

        return json
    }

    private fun formatDate(date: Date): String = dateFormat.format(date)

    private fun toFullEpisodeFlag(completeEpisode: String?, streamType: String?): String =
        when {
            // The comparison ignores case, so "livestream" also returns "y".
            streamType.equals("LiveStream", true) -> "y"
            completeEpisode == "1" -> "y"
            else -> "n"
        }

    private fun buildAdMetadata(event: MediaEvent): JSONObject {
        val json = JSONObject()

        val customAttributes =
            event.options?.customAttributes?.filter { it.value != "*null" }

        // Only client_id is carried over from the attributes; the remaining fields come from
        // mediaAd.
        val mParticleKeyedValues = translateAttributes(customAttributes?.toMap(), clientIdMap)

        putAllEntries(json, mParticleKeyedValues)

        json.put("assetid", event.mediaAd?.id)

        // The placement is written first, and the run block then replaces a missing or empty
        // placement with "ad".
        json.put("type", event.mediaAd?.placement ?: "").run {
            if ((event.mediaAd?.placement ?: "").isEmpty() ) json.put("type", "ad")
        }

        if (advertisingId.isNotBlank()) json.put("devId", advertisingId)

        return json
    }

    private fun buildPlayMetadata(event: MediaEvent): JSONObject {
        val json = JSONObject()

        // A missing attribute is sent as an empty string instead of being left out.
        json.put("channelName", event.options?.customAttributes?.get("content_title") ?: "")
        json.put("mediaURL", event.options?.customAttributes?.get("stream_url") ?: "")

        return json
    }

    private fun play(event: MediaEvent) {
        val sessionId = event.sessionId ?: return
        val session = sessions[sessionId] ?: return
        // lastSeekEndTimestamp starts at 0, so without a seek this is just the event timestamp.
        val timeSinceEndSeek = event.timeStamp - session.lastSeekEndTimestamp

        // During an ad the ad JSON is loaded, which may be null if no "Ad Start" has arrived yet.
        val metadata = if (session.isInAd) session.ad else session.content

        // Play events arriving right after a seek ends are ignored
        if (timeSinceEndSeek > 500) {
            updateNielsenMetadata(session.play, metadata, sessionId)
        }
    }

    private fun onPause(sessionId: String?) {
        nielsenSessions[sessionId]?.stop()
    }

    private fun onSeekStart(sessionId: String?) {
        // While this is set, reportPlayhead sends nothing.
        sessions[sessionId]?.isSeeking = true
    }

    private fun onSeekEnd(sessionId: String?, timestamp: Long) {
        sessions[sessionId]?.let {
            it.isSeeking = false
            // Used by play to ignore the burst of Play events that arrives right after a seek.
            it.lastSeekEndTimestamp = timestamp
        }
    }

    private fun updateAdState(event: MediaEvent, isInAd: Boolean) {
        val sessionId = event.sessionId ?: return
        // The ad JSON is cleared only when the session is not in an ad, so an "Ad Break End" that
        // arrives while still in an ad keeps it.
        if (sessions[sessionId]?.isInAd == false) {
            // not in an ad yet, so drop any stale ad metadata
            sessions[sessionId]?.ad = null
        }
        sessions[sessionId]?.isInAd = isInAd
    }

    private fun setAdMetadata(event: MediaEvent) {
        val sessionId = event.sessionId ?: return
        sessions[sessionId]?.ad = buildAdMetadata(event)
        sessions[sessionId]?.isInAd = true
    }

    /**
     * SDK notifications are received and ignored.
     */
    override fun onAppSdkEvent(timestamp: Long, code: Int, description: String?) {}

    override fun getName(): String = "NielsenDisney"

    /**
     *
     * Application State Listener Events
     */

    override fun onApplicationForeground() {
        // Every live AppSdk is told about the foreground change, and then the advertising id is
        // fetched again.
        nielsenSessions.forEach {
            it.value?.appInForeground(context)
        }
        subscribeAdvertisingId()
    }

    override fun onApplicationBackground() {
        nielsenSessions.forEach {
            it.value?.appInBackground(context)
        }

    }

    override fun onKitCreate(
        settings: Map<String, String>?,
        context: Context
    ): List<ReportingMessage>? {
        // putSetting always returns the object passed to it, so settingsJson is non-null from here
        // on. Keys missing from settings are left out.
        settingsJson = putSetting(JSONObject(), settings, "appid")
        settingsJson = putSetting(settingsJson!!, settings, "appname")
        settingsJson = putSetting(settingsJson!!, settings, "appVersion")
        settingsJson = putSetting(settingsJson!!, settings, "dma")
        settingsJson = putSetting(settingsJson!!, settings, "lat")
        settingsJson = putSetting(settingsJson!!, settings, "lon")
        settingsJson = putSetting(settingsJson!!, settings, "zip")
        // toBoolean ignores case, so "TRUE" turns on debug, but any other value does not.
        if (settings?.get("debug")?.toBoolean() == true) {
            settingsJson?.put("nol_devDebug", "DEBUG")
        }

        subscribeAdvertisingId()

        return listOf()
    }

    private fun subscribeAdvertisingId() {
        // Disposing first means the callback of an older fetch cannot overwrite advertisingId
        // later.
        subscription?.dispose()
        subscription = advertisingIdProvider.fetchAdId().subscribe({
            advertisingId = it.id
        }, {
            advertisingId = ""
        })
    }

    override fun onKitDestroy() {
        subscription?.dispose()
        reset()
    }

    override fun reset() {
        // Ends and closes every AppSdk instance, then clears both maps.
        nielsenSessions.values.forEach { it?.run { end(); close() } }
        // Clearing the sessions as well means that later events do nothing until a new "Media
        // Session Start" arrives.
        sessions.clear()
        nielsenSessions.clear()
    }

    override fun setOptOut(optOut: Boolean): List<ReportingMessage>? {
        return null
    }

    /**
     * This creates a NielsenSession instance with the new content and play metadata
     * and stores it in the sessions map
     */
    private fun createSession(event: MediaEvent, isInView: Boolean) {
        val sessionId = event.sessionId ?: return

        // Arguments by position: no ad, not in an ad, the given view state, not seeking, and a
        // last seek end of 0.
        val session = NielsenSession(
            buildContentMetadata(event),
            buildPlayMetadata(event),
            null,
            false,
            isInView,
            false,
            0
        )

        sessions[sessionId] = session
    }

    private fun updateNielsenMetadata(play: JSONObject?, load: JSONObject?, sessionId: String) {
        // Does nothing when the session has no AppSdk. play is always called before loadMetadata.
        nielsenSessions[sessionId]?.let {
            it.play(play)
            it.loadMetadata(load)
        }
    }

    private fun reportPlayhead(event: MediaEvent) {
        // Playhead reporting is paused while the user is seeking.
        val session = sessions[event.sessionId]
        if (session?.isSeeking == true) {
            return
        }

        // Live streams report wall-clock epoch seconds, while other streams report the playhead.
        // For example, a playhead of 65400 ms becomes 65.
        val playheadSeconds = if (event.isLiveStream()) {
            System.currentTimeMillis()
        } else {
            event.playheadPosition ?: 0
        } / 1000

        // Positions under one second come out as 0 and are never reported.
        if (playheadSeconds > 0) {
            nielsenSessions[event.sessionId]?.setPlayheadPosition(playheadSeconds)
        }
    }

    class MediaFormats {
        fun truncateToDateTime(s: String): String {
            // Strings shorter than 19 characters are returned unchanged.
            return s.take(19)
        }

        /**
         * Removes a trailing ".0" from a numeric string while leaving non-numeric strings
         * untouched.
         */
        fun stripTrailingZeros(s: String): String {
            var value = s
            // Any mix of digits and dots passes the check, so "1.5.0" becomes "1.5", while "-3.0"
            // keeps its ".0" because of the minus sign.
            if (value.endsWith(".0")) {
                var allDigitsPlusOneDot = true
                for (i in 0 until value.length) {
                    if (!value[i].isDigit() && value[i] != '.') {
                        allDigitsPlusOneDot = false
                        break
                    }
                }
                if (allDigitsPlusOneDot) {
                    value = value.substring(0, value.length - 2)
                }
            }
            return value
        }

        fun millisToSeconds(value: String): String =
            TimeUnit.MILLISECONDS.toSeconds(value.toDoubleOrNull()?.toLong() ?: 0).toString()
    }
}
