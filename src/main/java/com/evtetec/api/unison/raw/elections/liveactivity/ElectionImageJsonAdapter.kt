/*
 * Converts ElectionImage to and from JSON with Moshi. name and url must be present and non-null,
 * while fallbackIcon may be absent or null, and unknown keys are skipped. toJson writes all three
 * keys in a fixed order.
 */
package com.evtetec.api.unison.raw.elections.liveactivity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ElectionImageJsonAdapter(moshi: Moshi) : JsonAdapter<ElectionImage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "url", "fallbackIcon")

  /**
   * Shared by the required name and url fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  private val fallbackIconAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "fallbackIcon")

  /**
   * 35 is the exact length: 21 prefix characters, 13 for the type name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ElectionImage").append(')') }

  override fun fromJson(reader: JsonReader): ElectionImage {
    var name: String? = null
    var url: String? = null
    var fallbackIcon: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null fails here at once; an absent name or url is reported after the loop
          // by missingProperty instead.
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }

        1 -> {
          url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        }

        2 -> {
          fallbackIcon = fallbackIconAdapter.fromJson(reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ElectionImage(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader),
        fallbackIcon = fallbackIcon
    )
  }

  override fun toJson(writer: JsonWriter, value_: ElectionImage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("fallbackIcon")
    fallbackIconAdapter.toJson(writer, value_.fallbackIcon)
    writer.endObject()
  }
}
