/*
 * Reads and writes Vertical as a JSON object with the keys text and value, sharing one nullable
 * String adapter for both.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VerticalJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Vertical>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text", "value")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "text")

  override fun toString(): String = "GeneratedJsonAdapter(Vertical)"

  override fun fromJson(reader: JsonReader): Vertical {
    var text: String? = null
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is text and 1 is value, as listed in options; unlisted keys are skipped together
      // with their values, and missing keys stay null.
      when (reader.selectName(options)) {
        0 -> text = stringAdapter.fromJson(reader)
        1 -> value = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Vertical(
        text,
        value
    )
  }

  /**
   * Writes text then value on every call; null properties go through the string adapter, so their
   * output depends on the writer's null setting.
   */
  override fun toJson(writer: JsonWriter, value_: Vertical?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
