/*
 * Reads and writes Tap as a JSON object with the keys action and title, both through one nullable
 * String adapter.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TapJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Tap>() {
  private val options: JsonReader.Options = JsonReader.Options.of("action", "title")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "action")

  override fun toString(): String = "GeneratedJsonAdapter(Tap)"

  override fun fromJson(reader: JsonReader): Tap {
    var action: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for action and 1 for title, following the order of options; missing
      // keys leave null and a repeated key keeps the last value.
      when (reader.selectName(options)) {
        0 -> action = stringAdapter.fromJson(reader)
        1 -> title = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Tap(
        action,
        title
    )
  }

  override fun toJson(writer: JsonWriter, value_: Tap?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are named on every call; a null property is handed to the string adapter, so
    // whether it appears in the output follows the writer's null setting.
    writer.beginObject()
    writer.name("action")
    stringAdapter.toJson(writer, value_.action)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
