/*
 * Parses and writes SelectedViewOption as a JSON object with the string keys query and value.
 * Reading loops over the keys in any order and skips unknown ones. Both fields must be present and
 * non-null, otherwise it throws: at the key for a null, or after endObject for an absent key. The
 * same String adapter handles both fields.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SelectedViewOptionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SelectedViewOption>() {
  private val options: JsonReader.Options = JsonReader.Options.of("query", "value")

  /**
   * One String adapter serves both query and value, because neither field has annotations that
   * would need a separate one.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "query")

  override fun fromJson(reader: JsonReader): SelectedViewOption {
    var query: String? = null
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> query = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("query", "query", reader)

        // A JSON null throws at once, while a repeated key lets the last value win.
        1 -> value = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("value__", "value", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown value must be consumed too, or the next hasNext would see a value where a
          // name is expected.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SelectedViewOption(
        query = query ?: throw Util.missingProperty("query", "query", reader),
        value = value ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SelectedViewOption?) {
    if (value == null) {
      // Wrap the adapter in nullSafe when a null SelectedViewOption must be written.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("query")
    stringAdapter.toJson(writer, value.query)
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    writer.endObject()
  }

  /**
   * Capacity 40 equals 21 + 18 + 1 characters of the returned text.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SelectedViewOption").append(')')
  }
}
