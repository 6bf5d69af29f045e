/*
 * Maps SelectedFilter to and from a JSON object with two string keys, query and value. Parsing
 * accepts the keys in either order and ignores any others. It throws when either key is null or
 * absent, and the absence check runs after the closing brace. Writing always emits query first,
 * then value.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SelectedFilterJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SelectedFilter>() {
  private val options: JsonReader.Options = JsonReader.Options.of("query", "value")

  /**
   * Both fields are plain Strings with no qualifier annotations, so this one adapter serves query
   * and value alike.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "query")

  override fun fromJson(reader: JsonReader): SelectedFilter {
    var query: String? = null
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> query = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("query", "query", reader)

        // If value appears twice, the later string replaces the earlier one. A JSON null throws
        // instead of being stored.
        1 -> value = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("value__", "value", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the name and then the value keeps the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SelectedFilter(
        query = query ?: throw Util.missingProperty("query", "query", reader),
        value = value ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SelectedFilter?) {
    if (value == null) {
      // A null argument is rejected here rather than written as a JSON null.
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
   * 21 + 14 + 1 gives the 36-character capacity, the exact length of the returned text.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SelectedFilter").append(')')
  }
}
