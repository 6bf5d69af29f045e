/*
 * Converts a ShieldResponse to and from JSON with Moshi, handing each property's value to an
 * adapter obtained from the Moshi instance. fromJson reads the object's keys in any order and
 * records in a bit mask which of the six properties appeared. It then builds the result through
 * the primary constructor, or through a reflected defaults constructor that receives the mask when
 * any key was absent. toJson writes the six properties back in a fixed order.
 */
package com.evtetec.media.playbacksession.shield.service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShieldResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShieldResponse>() {
  /**
   * The order of these keys fixes the indexes that selectName returns and that fromJson's branches
   * test, so reordering them means renumbering those branches and their mask bits.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("stream", "streamInfo", "hasPassThroughAds", "hasEspnId3Heartbeats",
      "hasNielsenWatermarks", "commercialReplacement")

  /**
   * Shared by stream and commercialReplacement, the two String properties.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "stream")

  private val streamInfoAdapter: JsonAdapter<ShieldStreamInfo?> =
      moshi.adapter(ShieldStreamInfo::class.java, emptySet(), "streamInfo")

  /**
   * The boxed Boolean type lets a JSON null become a null property; this adapter is shared by all
   * three flags.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "hasPassThroughAds")

  @Volatile
  private var constructorRef: Constructor<ShieldResponse>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ShieldResponse").append(')') }

  override fun fromJson(reader: JsonReader): ShieldResponse {
    var stream: String? = null
    var streamInfo: ShieldStreamInfo? = null
    var hasPassThroughAds: Boolean? = null
    var hasEspnId3Heartbeats: Boolean? = null
    var hasNielsenWatermarks: Boolean? = null
    var commercialReplacement: String? = null
    // All bits start set. Each key read clears its bit, from bit 0 for stream to bit 5 for
    // commercialReplacement, even when its value is null, so a bit still set means that key was
    // absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          stream = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          streamInfo = streamInfoAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          hasPassThroughAds = booleanAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          hasEspnId3Heartbeats = booleanAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        4 -> {
          hasNielsenWatermarks = booleanAdapter.fromJson(reader)
          mask0 = mask0 and (16.inv())
        }
        5 -> {
          commercialReplacement = stringAdapter.fromJson(reader)
          mask0 = mask0 and (32.inv())
        }
        -1 -> {
          // selectName returns -1 for keys not in options without consuming them, so both the name
          // and the value must be skipped.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -64 is -1 with the low six bits cleared, meaning every key was present. Example:
    // {"stream":"x","hasPassThroughAds":true} clears bits 0 and 2, leaving mask0 = -6, so the else
    // branch runs.
    if (mask0 == -64) {
      return ShieldResponse(stream, streamInfo, hasPassThroughAds, hasEspnId3Heartbeats,
          hasNielsenWatermarks, commercialReplacement)
    } else {
      // This constructor takes the six values plus the mask and a marker, and uses the declared
      // default for each property whose mask bit is still set.
      val localConstructor: Constructor<ShieldResponse> = this.constructorRef ?:
          ShieldResponse::class.java.getDeclaredConstructor(String::class.java,
          ShieldStreamInfo::class.java, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
      return localConstructor.newInstance(stream, streamInfo, hasPassThroughAds,
          hasEspnId3Heartbeats, hasNielsenWatermarks, commercialReplacement, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ShieldResponse?) {
    // Null input is rejected here; to allow null, wrap the adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every property is named, including null ones; whether a null value is actually written
    // depends on the writer's serializeNulls setting.
    writer.name("stream")
    stringAdapter.toJson(writer, value_.stream)
    writer.name("streamInfo")
    streamInfoAdapter.toJson(writer, value_.streamInfo)
    writer.name("hasPassThroughAds")
    booleanAdapter.toJson(writer, value_.hasPassThroughAds)
    writer.name("hasEspnId3Heartbeats")
    booleanAdapter.toJson(writer, value_.hasEspnId3Heartbeats)
    writer.name("hasNielsenWatermarks")
    booleanAdapter.toJson(writer, value_.hasNielsenWatermarks)
    writer.name("commercialReplacement")
    stringAdapter.toJson(writer, value_.commercialReplacement)
    writer.endObject()
  }
}
