/*
 * Converts ContentAuthorization to and from a JSON object whose only known key is metering. The
 * value is handed to the ContentMetering adapter that Moshi supplies at construction. Other keys
 * are skipped while reading, and writing always emits the metering key.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContentAuthorizationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ContentAuthorization>() {
  private val options: JsonReader.Options = JsonReader.Options.of("metering")

  private val meteringAdapter: JsonAdapter<ContentMetering?> =
      moshi.adapter(ContentMetering::class.java, emptySet(), "metering")

  /**
   * The capacity of 42 is the exact length of the resulting string.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ContentAuthorization").append(')') }

  override fun fromJson(reader: JsonReader): ContentAuthorization {
    var metering: ContentMetering? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An absent key leaves metering null, so an object with only unknown keys still yields
        // ContentAuthorization(null).
        0 -> metering = meteringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ContentAuthorization(
        metering = metering
    )
  }

  override fun toJson(writer: JsonWriter, value_: ContentAuthorization?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("metering")
    meteringAdapter.toJson(writer, value_.metering)
    writer.endObject()
  }
}
