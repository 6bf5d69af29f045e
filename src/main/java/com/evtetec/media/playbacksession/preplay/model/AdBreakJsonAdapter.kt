/*
 * Converts AdBreak to and from JSON with Moshi, using adapters fetched once for strings, doubles,
 * the ad list and the events object. Reading records in a bit mask which keys appeared. If all six
 * appeared, it calls the constructor directly; otherwise it passes the mask to Kotlin's synthetic
 * defaults constructor through reflection, so missing fields take their declared defaults. Writing
 * emits the six keys in a fixed order.
 */
package com.evtetec.media.playbacksession.preplay.model

import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AdBreakJsonAdapter(
  moshi: com.squareup.moshi.Moshi,
) : com.squareup.moshi.JsonAdapter<AdBreak>() {
  /**
   * Option indexes 0 to 5 match the when branches in fromJson and the mask bit each branch clears.
   */
  private val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options.of("breakId", "position", "duration", "timeOffset",
      "ads", "events")

  private val stringAdapter: com.squareup.moshi.JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "breakId")

  private val doubleAdapter: com.squareup.moshi.JsonAdapter<Double> =
      moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "duration")

  private val adsAdapter: com.squareup.moshi.JsonAdapter<List<Ad>?> =
      moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List::class.java, Ad::class.java),
      emptySet(), "ads")

  private val eventsAdapter: com.squareup.moshi.JsonAdapter<AdEvents?> =
      moshi.adapter(AdEvents::class.java, emptySet(), "events")

  /**
   * Cached after the first lookup; threads that race here find the same constructor, so a repeated
   * write is harmless.
   */
  @Volatile
  private var constructorRef: Constructor<AdBreak>? = null

  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("AdBreak").append(')') }

  public override fun fromJson(reader: com.squareup.moshi.JsonReader): AdBreak {
    reader.beginObject()
    var breakId: String? = null
    var position: String? = null
    // Starts at 0.0 rather than null so the reflective call can unbox it into the primitive
    // parameter; when the key is absent, the mask makes the default win.
    var duration: Double? = 0.0
    var timeOffset: Double? = 0.0
    var ads: List<Ad>? = null
    var events: AdEvents? = null
    // Bit n is cleared when option n is read, and a bit still set tells the defaults constructor
    // to substitute that parameter's default.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          breakId = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          position = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          // A null result is rejected because duration is a non-null Double.
          duration = doubleAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("duration", "duration", reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          timeOffset = doubleAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("timeOffset", "timeOffset", reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          ads = adsAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          events = eventsAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // Only the low six bits being cleared means every key appeared. For example, JSON holding only
    // breakId and duration leaves the mask at 0xfffffffa, so the reflective path fills in
    // position, timeOffset, ads and events from their defaults.
    if (mask == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AdBreak(
        breakId = breakId,
        position = position,
        duration = duration!!,
        timeOffset = timeOffset!!,
        ads = ads,
        events = events
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    var localConstructor = this.constructorRef
    if (localConstructor == null) {
      localConstructor = AdBreak::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, List::class.java,
          AdEvents::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    }
    return localConstructor.newInstance(
        breakId,
        position,
        duration,
        timeOffset,
        ads,
        events,
        mask,
        /* DefaultConstructorMarker */ null
    )
  }

  public override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: AdBreak?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("breakId")
    stringAdapter.toJson(writer, value_.breakId)
    writer.name("position")
    stringAdapter.toJson(writer, value_.position)
    writer.name("duration")
    doubleAdapter.toJson(writer, value_.duration)
    writer.name("timeOffset")
    doubleAdapter.toJson(writer, value_.timeOffset)
    writer.name("ads")
    adsAdapter.toJson(writer, value_.ads)
    writer.name("events")
    eventsAdapter.toJson(writer, value_.events)
    writer.endObject()
  }
}
