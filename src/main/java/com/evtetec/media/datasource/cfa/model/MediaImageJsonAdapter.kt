/*
 * Reads and writes MediaImage as a JSON object with name and crops, and hands each crop to the
 * MediaCrop adapter that Moshi resolves for List<MediaCrop>. Keys that are not in the options list
 * are skipped with skipName and skipValue. Each key that is present clears a bit in mask0. The
 * mask then selects either the direct constructor or the reflective defaults constructor, which is
 * looked up once and cached.
 */
package com.evtetec.media.datasource.cfa.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MediaImageJsonAdapter(moshi: Moshi) : JsonAdapter<MediaImage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "crops")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * Types.newParameterizedType keeps the MediaCrop element type, because List::class.java alone is
   * erased and would not tell Moshi how to read the elements.
   */
  private val nullableListOfMediaCropAdapter: JsonAdapter<List<MediaCrop>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MediaCrop::class.java),
      emptySet(), "crops")

  @Volatile
  private var constructorRef: Constructor<MediaImage>? = null

  override fun fromJson(reader: JsonReader): MediaImage {
    var name: String? = null
    var crops: List<MediaCrop>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          crops = nullableListOfMediaCropAdapter.fromJson(reader)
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
    // -4 means bits 0 and 1 were both cleared. An explicit "crops": null still clears its bit, so
    // it gives null rather than the declared default, although both defaults are null here anyway.
    return if (mask0 == -4) {
      MediaImage(
          name = name,
          crops = crops)
    } else {
      val localConstructor: Constructor<MediaImage> = this.constructorRef ?:
          MediaImage::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      localConstructor.newInstance(name, crops, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: MediaImage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("crops")
    nullableListOfMediaCropAdapter.toJson(writer, value_.crops)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("MediaImage").append(')') }
}
