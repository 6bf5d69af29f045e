/*
 * Converts ShieldStreamInfo to and from JSON with Moshi, using the same mask scheme as the
 * response adapter. fromJson clears one mask bit for each of the two keys it finds, then calls the
 * primary constructor when both appeared. Otherwise it calls a cached reflected defaults
 * constructor. toJson writes both keys in a fixed order.
 */
package com.evtetec.media.playbacksession.shield.service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShieldStreamInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShieldStreamInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("streamType",
      "licenseAcquisitionUrl")

  /**
   * How stream type text maps to enum constants is left to the adapter Moshi supplies for
   * StreamType.
   */
  private val streamTypeAdapter: JsonAdapter<StreamType?> = moshi.adapter(StreamType::class.java,
      emptySet(), "streamType")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "licenseAcquisitionUrl")

  @Volatile
  private var constructorRef: Constructor<ShieldStreamInfo>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ShieldStreamInfo").append(')') }

  override fun fromJson(reader: JsonReader): ShieldStreamInfo {
    var streamType: StreamType? = null
    var licenseAcquisitionUrl: String? = null
    // Bit 0 marks streamType and bit 1 marks licenseAcquisitionUrl; a set bit means that key was
    // not seen.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          streamType = streamTypeAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          licenseAcquisitionUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        -1 -> {
          // Keys outside options are skipped together with their values, so extra fields do not
          // cause a failure.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 means both bits are cleared. Example: {"licenseAcquisitionUrl":"u"} gives -1 and 2.inv()
    // = -3, so streamType's bit stays set and the constructor applies its default.
    if (mask0 == -4) {
      return ShieldStreamInfo(streamType, licenseAcquisitionUrl)
    } else {
      val localConstructor: Constructor<ShieldStreamInfo> = this.constructorRef ?:
          ShieldStreamInfo::class.java.getDeclaredConstructor(StreamType::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
      return localConstructor.newInstance(streamType, licenseAcquisitionUrl, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ShieldStreamInfo?) {
    // Null input throws; callers must use nullSafe to write a null value.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("streamType")
    streamTypeAdapter.toJson(writer, value_.streamType)
    writer.name("licenseAcquisitionUrl")
    stringAdapter.toJson(writer, value_.licenseAcquisitionUrl)
    writer.endObject()
  }
}
