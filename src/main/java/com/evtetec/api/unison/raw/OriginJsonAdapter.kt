/*
 * Converts Origin to and from a JSON object with optional name and logo keys, both read and
 * written by one shared string adapter. An absent key or a JSON null just leaves that property
 * null. Unknown keys are skipped with skipName and skipValue, so extra fields in the payload do
 * not stop parsing.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OriginJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Origin>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "logo")

  /**
   * Serves both name and logo, since both properties are nullable strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "name")

  override fun fromJson(reader: JsonReader): Origin {
    var name: String? = null
    var logo: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader)
        1 -> logo = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Origin(
        name = name,
        logo = logo
    )
  }

  /**
   * Null properties are still written under their keys; the writer's serializeNulls setting
   * decides whether such pairs appear in the output.
   */
  override fun toJson(writer: JsonWriter, value: Origin?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("logo")
    stringAdapter.toJson(writer, value.logo)
    writer.endObject()
  }

  /**
   * 28 = 21 prefix characters + 6 for Origin + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(28) {
    append("GeneratedJsonAdapter(").append("Origin").append(')')
  }
}
