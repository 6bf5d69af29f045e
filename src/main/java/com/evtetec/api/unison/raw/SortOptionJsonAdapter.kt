/*
 * Converts SortOption to and from a JSON object with text and value keys. Both are optional
 * strings read by one shared adapter. Unknown keys are skipped, so extra fields in the payload do
 * not break parsing.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SortOptionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SortOption>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "text")

  /**
   * Locals start null, so a missing key or a JSON null gives a null property; the local named
   * value here is unrelated to the value parameter of toJson.
   */
  override fun fromJson(reader: JsonReader): SortOption {
    var text: String? = null
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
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
    return SortOption(
        text = text,
        value = value
    )
  }

  /**
   * The value parameter is the whole SortOption, so its own value property is reached as
   * value.value.
   */
  override fun toJson(writer: JsonWriter, value: SortOption?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    writer.endObject()
  }

  /**
   * 32 = 21 prefix characters + 10 for SortOption + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("SortOption").append(')')
  }
}
