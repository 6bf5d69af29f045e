/*
 * Converts Media to and from a JSON object with sixteen keys. Nested values go to Moshi adapters
 * for MediaSource, MediaImage, TextTrack, MediaAdvertisingInfo, MediaNetwork, MediaSchedule and
 * generic maps and lists. fromJson accepts keys in any order and clears one bit of mask0 for each
 * key it reads. It throws on JSON null for the five keys read through non-nullable adapters. If
 * all sixteen keys arrived it calls the constructor directly; otherwise it calls the cached
 * reflective defaults constructor, so missing properties take their declared defaults. toJson
 * writes the sixteen properties in options order.
 */
package com.evtetec.media.datasource.cfa.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MediaJsonAdapter(moshi: Moshi) : JsonAdapter<Media>() {
  /**
   * The index that selectName returns is the position in this list, and it drives both the when
   * branch and the bit that branch clears (index n clears bit n). Reordering this list alone would
   * therefore mix up the properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "source",
      "description", "duration", "language", "type", "entityType", "streamType", "tracking",
      "authenticationTypes", "images", "textTracks", "advertisingInfo", "network", "schedule")

  /**
   * This single nullable String adapter serves all seven string properties, not only id.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableMediaSourceAdapter: JsonAdapter<MediaSource?> =
      moshi.adapter(MediaSource::class.java, emptySet(), "source")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "duration")

  /**
   * Values typed Any come back as Moshi's generic JSON types, such as Double for numbers and Map
   * or List for nested structures.
   */
  private val mapOfStringMapOfStringAnyAdapter:
      JsonAdapter<Map<String, Map<String, Any>>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)),
      emptySet(), "tracking")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "authenticationTypes")

  private val listOfMediaImageAdapter: JsonAdapter<List<MediaImage>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MediaImage::class.java),
      emptySet(), "images")

  private val listOfTextTrackAdapter: JsonAdapter<List<TextTrack>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TextTrack::class.java),
      emptySet(), "textTracks")

  private val nullableMediaAdvertisingInfoAdapter: JsonAdapter<MediaAdvertisingInfo?> =
      moshi.adapter(MediaAdvertisingInfo::class.java, emptySet(), "advertisingInfo")

  private val nullableMediaNetworkAdapter: JsonAdapter<MediaNetwork?> =
      moshi.adapter(MediaNetwork::class.java, emptySet(), "network")

  private val nullableMediaScheduleAdapter: JsonAdapter<MediaSchedule?> =
      moshi.adapter(MediaSchedule::class.java, emptySet(), "schedule")

  /**
   * Volatile so that a constructor looked up by one thread is seen by the others. Two threads that
   * race on first use may both look it up, and either result works.
   */
  @Volatile
  private var constructorRef: Constructor<Media>? = null

  override fun fromJson(reader: JsonReader): Media {
    var id: String? = null
    var title: String? = null
    var source: MediaSource? = null
    var description: String? = null
    // duration starts at 0 rather than null because the defaults constructor takes a primitive
    // int, and reflection cannot fill that parameter with null.
    var duration: Int? = 0
    var language: String? = null
    var type: String? = null
    var entityType: String? = null
    var streamType: String? = null
    var tracking: Map<String, Map<String, Any>>? = null
    var authenticationTypes: List<String>? = null
    var images: List<MediaImage>? = null
    var textTracks: List<TextTrack>? = null
    var advertisingInfo: MediaAdvertisingInfo? = null
    var network: MediaNetwork? = null
    var schedule: MediaSchedule? = null
    // The sixteen low bits stand for the sixteen keys, and the bits left set tell the defaults
    // constructor which parameters to default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          source = nullableMediaSourceAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          // A JSON null here throws the error built by Util.unexpectedNull, which names the
          // property and the reader's path, instead of storing null. tracking,
          // authenticationTypes, images and textTracks do the same.
          duration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
              "duration", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          language = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          entityType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          streamType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          tracking = mapOfStringMapOfStringAnyAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("tracking", "tracking", reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          authenticationTypes = listOfStringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("authenticationTypes", "authenticationTypes", reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          images = listOfMediaImageAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "images", "images", reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          textTracks = listOfTextTrackAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("textTracks", "textTracks", reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          // advertisingInfo, network and schedule accept null and still clear their bits, so an
          // explicit null overrides any declared default.
          advertisingInfo = nullableMediaAdvertisingInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000.inv()
        }
        14 -> {
          network = nullableMediaNetworkAdapter.fromJson(reader)
          mask0 = mask0 and 0x4000.inv()
        }
        15 -> {
          schedule = nullableMediaScheduleAdapter.fromJson(reader)
          mask0 = mask0 and 0x8000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects or arrays, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -65536 is -1 with bits 0 to 15 cleared. For example, a payload with every key except images
    // leaves bit 11 (0x800) set, which gives -63488. The reflective path then runs and images
    // takes Media's default.
    return if (mask0 == -65536) {
      // These casts hold because reaching this branch means every key was read and the
      // non-nullable branches threw on null.
      Media(
          id = id,
          title = title,
          source = source,
          description = description,
          duration = duration as Int,
          language = language,
          type = type,
          entityType = entityType,
          streamType = streamType,
          tracking = tracking as Map<String, Map<String, Any>>,
          authenticationTypes = authenticationTypes as List<String>,
          images = images as List<MediaImage>,
          textTracks = textTracks as List<TextTrack>,
          advertisingInfo = advertisingInfo,
          network = network,
          schedule = schedule)
    } else {
      // The parameter types must match Media's defaults constructor exactly: Map and List are
      // erased raw classes, duration is a primitive int, and the extra int plus
      // DEFAULT_CONSTRUCTOR_MARKER select the defaults variant.
      val localConstructor: Constructor<Media> = this.constructorRef ?:
          Media::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          MediaSource::class.java, String::class.java, Int::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Map::class.java, List::class.java, List::class.java,
          List::class.java, MediaAdvertisingInfo::class.java, MediaNetwork::class.java,
          MediaSchedule::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // The arguments follow the parameter order above. mask0 passes the bits that are still set,
      // and the trailing null fills the marker slot.
      localConstructor.newInstance(id, title, source, description, duration, language, type,
          entityType, streamType, tracking, authenticationTypes, images, textTracks,
          advertisingInfo, network, schedule, mask0, null)
    }
  }

  /**
   * Keys are written in options order, although fromJson does not depend on key order.
   */
  override fun toJson(writer: JsonWriter, value_: Media?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("source")
    nullableMediaSourceAdapter.toJson(writer, value_.source)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("duration")
    intAdapter.toJson(writer, value_.duration)
    writer.name("language")
    nullableStringAdapter.toJson(writer, value_.language)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("entityType")
    nullableStringAdapter.toJson(writer, value_.entityType)
    writer.name("streamType")
    nullableStringAdapter.toJson(writer, value_.streamType)
    writer.name("tracking")
    mapOfStringMapOfStringAnyAdapter.toJson(writer, value_.tracking)
    writer.name("authenticationTypes")
    listOfStringAdapter.toJson(writer, value_.authenticationTypes)
    writer.name("images")
    listOfMediaImageAdapter.toJson(writer, value_.images)
    writer.name("textTracks")
    listOfTextTrackAdapter.toJson(writer, value_.textTracks)
    writer.name("advertisingInfo")
    nullableMediaAdvertisingInfoAdapter.toJson(writer, value_.advertisingInfo)
    writer.name("network")
    nullableMediaNetworkAdapter.toJson(writer, value_.network)
    writer.name("schedule")
    nullableMediaScheduleAdapter.toJson(writer, value_.schedule)
    writer.endObject()
  }

  /**
   * 27 is the exact length: 21 characters of prefix, 5 for Media and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Media").append(')') }
}
