/*
 * Maps MediaImageSize to a JSON object with width and height, using one nullable Int adapter for
 * both keys. fromJson clears one mask bit for each key it reads. When either key is missing it
 * falls back to the cached defaults constructor. toJson writes width and then height.
 */
package com.evtetec.media.datasource.cfa.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MediaImageSizeJsonAdapter(moshi: Moshi) : JsonAdapter<MediaImageSize>() {
  private val options: JsonReader.Options = JsonReader.Options.of("width", "height")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "width")

  @Volatile
  private var constructorRef: Constructor<MediaImageSize>? = null

  override fun fromJson(reader: JsonReader): MediaImageSize {
    var width: Int? = null
    var height: Int? = null
    // Missing and null are not the same here: {} gives width 0 through the declared default, while
    // {"width":null} clears bit 0 and passes null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          width = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          height = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask0 == -4) {
      MediaImageSize(
          width = width,
          height = height)
    } else {
      // Int::class.javaObjectType matches the Int? parameters, and the trailing primitive int and
      // marker select the defaults constructor.
      val localConstructor: Constructor<MediaImageSize> = this.constructorRef ?:
          MediaImageSize::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      localConstructor.newInstance(width, height, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: MediaImageSize?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("width")
    nullableIntAdapter.toJson(writer, value_.width)
    writer.name("height")
    nullableIntAdapter.toJson(writer, value_.height)
    writer.endObject()
  }

  /**
   * 36 is the exact length: 21 characters for "GeneratedJsonAdapter(", 14 for MediaImageSize and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("MediaImageSize").append(')') }
}
