/*
 * Converts MediaCrop to and from a JSON object with the keys name, url and size, using Moshi
 * adapters for String and MediaImageSize. fromJson records which keys appeared in a bitmask. When
 * all three keys appear it calls the plain constructor. Otherwise it calls Kotlin's
 * default-arguments constructor by reflection and caches that constructor in constructorRef.
 * toJson writes the three properties in a fixed order.
 */
package com.evtetec.media.datasource.cfa.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MediaCropJsonAdapter(moshi: Moshi) : JsonAdapter<MediaCrop>() {
  /**
   * selectName returns the position of the matching name in this list, so this order decides which
   * when branch handles each key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "url", "size")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableMediaImageSizeAdapter: JsonAdapter<MediaImageSize?> =
      moshi.adapter(MediaImageSize::class.java, emptySet(), "size")

  @Volatile
  private var constructorRef: Constructor<MediaCrop>? = null

  override fun fromJson(reader: JsonReader): MediaCrop {
    var name: String? = null
    var url: String? = null
    var size: MediaImageSize? = null
    // All bits start set and each key that is read clears its own bit, so a bit that stays set
    // means that parameter takes its declared default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          size = nullableMediaImageSizeAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -8 is -1 with bits 0 to 2 cleared, which means every key was present. For example,
    // {"name":"a"} leaves mask0 at -2, so url and size get their defaults through the reflective
    // path.
    return if (mask0 == -8) {
      MediaCrop(
          name = name,
          url = url,
          size = size)
    } else {
      val localConstructor: Constructor<MediaCrop> = this.constructorRef ?:
          MediaCrop::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          MediaImageSize::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      localConstructor.newInstance(name, url, size, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: MediaCrop?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("size")
    nullableMediaImageSizeAdapter.toJson(writer, value_.size)
    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("MediaCrop").append(')') }
}
