/*
 * Builds timed ad and metadata cues from the player's current HLS or DASH manifest. It emits the
 * cues active at the playback position each time an ID3 slice entry arrives. At construction, on
 * the main thread, the current manifest is parsed and a timeline listener is added that reparses
 * it on every change. HLS cues come from EXT-X-DATERANGE tags carrying Base64 JSON in X-DATA, and
 * DASH cues come from each period's event streams. When no cue spans the position, the entry
 * yields a Content event instead; release removes the listener.
 */
package com.evtetec.media.walkman.exoplayer.metadata

import android.util.Base64
import android.util.Log
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.dash.manifest.DashManifest
import androidx.media3.exoplayer.dash.manifest.EventStream
import androidx.media3.exoplayer.dash.manifest.Period
import androidx.media3.exoplayer.hls.HlsManifest
import com.evtetec.media.player.common.model.MediaEvent
import com.evtetec.media.walkman.exoplayer.helpers.runOnMainThread
import com.evtetec.media.walkman.exoplayer.helpers.currentWindowStartTime
import com.evtetec.media.walkman.exoplayer.id3frame.UplynkId3FrameSource
import com.evtetec.media.walkman.exoplayer.metadata.model.AdBreakData
import com.evtetec.media.walkman.exoplayer.metadata.model.AdDataType
import com.evtetec.media.walkman.exoplayer.metadata.model.HlsDateRange
import com.evtetec.media.walkman.exoplayer.metadata.model.TimedMetadataData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import io.reactivex.Observable
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class PlayerMetadataSource(
  private val id3FrameSource: UplynkId3FrameSource,
  private val player: ExoPlayer
) : MetadataSource {

  private companion object

  /**
   * Replaced whole on each manifest change and read by findActiveCues; only non-null TimedEvent
   * results of buildHlsEvent or buildDashEvent are stored.
   */
  private var cues: List<MediaEvent> = emptyList()
  /**
   * Compared with == in onManifestChanged so an unchanged manifest is not reparsed.
   */
  private var lastManifest: Any? = null

  private val moshi = Moshi.Builder()
    .build()

  /**
   * Adapters are created on first use, through getAdBreakAdapter and getTimedMetadataAdapter.
   */
  private val adBreakAdapter: Lazy<JsonAdapter<AdBreakData>> =
    lazy { moshi.adapter(AdBreakData::class.java) }

  private val timedMetadataAdapter: Lazy<JsonAdapter<TimedMetadataData>> =
    lazy { moshi.adapter(TimedMetadataData::class.java) }

  /**
   * START-DATE is read as UTC with millisecond precision, or in whole seconds when it has no
   * fraction, and no zone suffix.
   */
  private val dateFormat: SimpleDateFormat =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US).apply {
      timeZone = TimeZone.getTimeZone("UTC")
    }
  private val secondsDateFormat: SimpleDateFormat =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply {
      timeZone = TimeZone.getTimeZone("UTC")
    }

  private val listener = object : Player.Listener {
    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
      player.currentManifest.onManifestChanged()
    }
  }

  /**
   * The current manifest is parsed before the listener is added, so cues exist even if the
   * timeline never changes afterwards.
   */
  init {
    runOnMainThread {
      player.currentManifest.onManifestChanged()
      player.addListener(listener)
    }
  }

  override fun observeMetadata(): Observable<MediaEvent> {
    // Each entry is matched against cues at the adjusted content position, and flatMap emits every
    // matching cue as its own event.
    return id3FrameSource.sliceEntries
      .onBackpressureLatest()
      .map { findActiveCues(it.identifier, adjustPosition(player.contentPosition)) }
      .toObservable()
      .flatMap { Observable.fromIterable(it) }
  }

  override fun release() {
    player.removeListener(listener)
  }

  /**
   * Attributes are split on commas and then on '=', and quotes are stripped from values; if a key
   * repeats, associate keeps its last value.
   */
  private fun parseDateRange(tag: String): HlsDateRange {
    val attributes = tag
      .substringAfter("#EXT-X-DATERANGE:")
      .split(",")
      .associate {
        val split = it.split("=")
        val key = split[0]
        var value = split[1]
        value = value.replace("\"", "") // remove quotes
        key to value
      }
    val startTime = parseDate(attributes["START-DATE"])
    // DURATION is in seconds and becomes milliseconds, so 30.5 gives 30500; a missing DURATION
    // gives 0.
    val duration = ((attributes["DURATION"]?.toDouble() ?: 0.0) * 1000).toLong()

    return HlsDateRange(
      id = attributes["ID"].orEmpty(),
      startTime = startTime?.time,
      startDate = startTime,
      duration = duration,
      classType = AdDataType.fromType(attributes["CLASS"]),
      data = decodeBase64(attributes["X-DATA"].orEmpty()).orEmpty()
    )
  }

  private fun Any?.onManifestChanged() {
    // Manifests of other types are still stored as lastManifest but leave cues untouched.
    if (this == null || this == lastManifest) return
    when (this) {
      is HlsManifest -> parseHlsManifest(this)
      is DashManifest -> parseDashManifest(this)
    }
    lastManifest = this
  }

  private fun parseHlsManifest(manifest: HlsManifest) {
    with(manifest) {
      // Ranges whose class is UNKNOWN, or whose JSON does not parse, are dropped by mapNotNull.
      val cueTags = mediaPlaylist.tags.filter { it.contains("EXT-X-DATERANGE") }
      if (cueTags.isEmpty()) {
        cues = emptyList()
      } else {
        cues = cueTags
          .map { parseDateRange(it) }
          .mapNotNull(::buildHlsEvent)
      }
    }
  }

  private fun parseDate(dateString: String?): Date? {
    // The ParsePosition overload returns null on a mismatch, which falls through to the seconds
    // pattern; that second parse throws ParseException if it also fails.
    return dateString?.let { dateFormat.parse(it, ParsePosition(0)) ?: secondsDateFormat.parse(it) }
  }

  private fun getAdBreakAdapter(): JsonAdapter<AdBreakData> = adBreakAdapter.value
  private fun getTimedMetadataAdapter(): JsonAdapter<TimedMetadataData> = timedMetadataAdapter.value

  private fun parseDashManifest(manifest: DashManifest) {
    // An unset availability start is treated as 0, so cue times are then offsets from the periods'
    // starts only.
    val windowStartTimeMs = manifest.availabilityStartTimeMs
      .let { if (it == C.TIME_UNSET) 0L else it }
    cues = with(manifest) {
      (0 until periodCount)
        .flatMap { i ->
          val period = getPeriod(i)
          // Each event stream gives at most one cue, built from its first event.
          period.eventStreams.mapNotNull { period.buildDashEvent(windowStartTimeMs, it) }
        }
    }
  }

  private fun decodeBase64(inData: String?): String? {
    return if (inData == null) {
      null
    } else {
      try {
        // String(data) decodes the bytes with the platform default charset.
        val data = Base64.decode(inData.toByteArray(), Base64.NO_WRAP)
        String(data)
      } catch (e: Exception) {
        // The exception is logged and null is returned, which parseDateRange turns into an empty
        // string.
        Log.e("SignatureGenerator", "SignatureGenerator: error on base64 encode", e)
        null
      }
    }
  }

  /**
   * Static DASH positions are used as is. Dynamic DASH and any other manifest add the window start
   * time, so position 5000 with window start W becomes W + 5000, on the same scale as cue times.
   */
  private fun adjustPosition(position: Long): Long {
    return when (player.currentManifest) {
      is DashManifest -> if (player.isCurrentMediaItemDynamic) position + player.currentWindowStartTime()
      else position
      else -> position + player.currentWindowStartTime()
    }
  }

  private fun Period.buildDashEvent(windowStartTime: Long, eventStream: EventStream): MediaEvent.TimedEvent? {
    val event = eventStream.events.firstOrNull() ?: return null
    // Example: window start 0, period start 60000 and event duration 30000 give a cue from 60000
    // to 90000.
    val start = windowStartTime + startMs
    val end = start + event.durationMs

    // The scheme URI selects the cue type; UNKNOWN yields no cue.
    val type = AdDataType.fromType(eventStream.schemeIdUri)
    return when (type) {
      AdDataType.PREPLAY_DATA -> buildTimedMetadata(
        title = event.id.toString(),
        startTime = start,
        endTime = end,
        data = String(event.messageData)
      )
      AdDataType.AD_BREAK -> buildAdBreak(
        title = event.id.toString(),
        startTime = start,
        endTime = end,
        data = String(event.messageData),
        fallbackType = type.type
      )
      AdDataType.UNKNOWN -> null
    }
  }

  private fun buildHlsEvent(hlsDateRange: HlsDateRange): MediaEvent.TimedEvent? {
    // A missing or unparsed START-DATE puts the cue at time 0.
    val start = hlsDateRange.startTime ?: 0L
    val end = start + hlsDateRange.duration
    return when (hlsDateRange.classType) {
      AdDataType.PREPLAY_DATA -> buildTimedMetadata(
        title = hlsDateRange.id,
        startTime = start,
        endTime = end,
        data = hlsDateRange.data
      )
      AdDataType.AD_BREAK -> buildAdBreak(
        title = hlsDateRange.id,
        startTime = start,
        endTime = end,
        data = hlsDateRange.data,
        fallbackType = hlsDateRange.classType.type
      )
      AdDataType.UNKNOWN -> null
    }
  }

  private fun buildTimedMetadata(title: String, startTime: Long, endTime: Long, data: String): MediaEvent.TimedMetadata? {
    // Malformed JSON, or a null parse result, yields no event.
    val item = try { getTimedMetadataAdapter().fromJson(data) } catch (e: Exception) { null }
    return item?.let {
      MediaEvent.TimedMetadata(
        id = title, startTime = startTime, endTime = endTime,
        duration = it.duration,
        adId = it.adId,
        adUnit = it.adUnit,
        api = it.api,
        creative = it.creative,
        creativeId = it.creativeId,
        customerEvents = it.customerEvents,
        events = it.events
      )
    }
  }

  private fun buildAdBreak(title: String, startTime: Long, endTime: Long, data: String, fallbackType: String?): MediaEvent.AdBreak? {
    val item = try { getAdBreakAdapter().fromJson(data) } catch (e: Exception) { null }
    // The JSON type wins; otherwise the class or scheme type string is used.
    val type = item?.type ?: fallbackType
    return item?.let {
      MediaEvent.AdBreak(
        title, startTime, endTime,
        duration = it.duration,
        index = it.index,
        offset = it.offset,
        slate = it.slate,
        breakDuration = it.breakDuration,
        breakDurationReq = it.breakDurationReq,
        breakIndex = it.breakIndex,
        dataNotReady = it.dataNotReady,
        count = it.count,
        type = type,
        startDate = it.startDate
      )
    }
  }

  private fun findActiveCues(id: String, position: Long): List<MediaEvent> {
    // Both ends are inclusive, so for a cue from 60000 to 90000 a position of 90000 still matches.
    val activeEvents = cues.filterIsInstance<MediaEvent.TimedEvent>()
      .filter { it.startTime <= position && position <= it.endTime }
    // With no active cue, a single Content event carries the slice identifier.
    return if (activeEvents.isEmpty()) listOf(MediaEvent.Content(id)) else activeEvents
  }
}
