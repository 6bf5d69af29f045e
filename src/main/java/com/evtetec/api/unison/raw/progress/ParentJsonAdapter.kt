/*
 * Reads and writes a Parent as a JSON object with one optional string key, id, and skips any other
 * keys in the input.
 */
package com.evtetec.api.unison.raw.progress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ParentJsonAdapter(moshi: Moshi) : JsonAdapter<Parent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val idAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  override fun fromJson(reader: JsonReader): Parent {
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null and an absent id both give id = null, so {} decodes to Parent(id =
        // null).
        0 -> id = idAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Parent(
        id = id
    )
  }

  override fun toJson(writer: JsonWriter, value_: Parent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    // A null id still has its name written, but it shows up in the output only when the writer
    // serializes nulls.
    idAdapter.toJson(writer, value_.id)
    writer.endObject()
  }

  /**
   * 28 is the exact length of GeneratedJsonAdapter(Parent), so the builder never needs to grow.
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Parent").append(')') }
}
