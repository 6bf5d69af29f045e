/*
 * Reads and writes InterestTag as a JSON object and decodes all three string keys through one
 * shared String adapter. Keys may arrive in any order or not at all; missing ones stay null and
 * unknown ones are skipped. toJson writes id, primaryText and subtype in that order.
 */
package com.evtetec.api.unison.raw.elections

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InterestTagJsonAdapter(moshi: Moshi) : JsonAdapter<InterestTag>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "primaryText", "subtype")

  /**
   * Used for all three properties, since each one is a nullable String.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "id")

  override fun toString(): String = "GeneratedJsonAdapter(InterestTag)"

  override fun fromJson(reader: JsonReader): InterestTag {
    var id: String? = null
    var primaryText: String? = null
    var subtype: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Example: {"subtype":"x","id":"a","extra":1} gives id a, primaryText null and subtype x.
        0 -> id = stringAdapter.fromJson(reader)
        1 -> primaryText = stringAdapter.fromJson(reader)
        2 -> subtype = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InterestTag(
        id = id,
        primaryText = primaryText,
        subtype = subtype
    )
  }

  override fun toJson(writer: JsonWriter, value_: InterestTag?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("primaryText")
    stringAdapter.toJson(writer, value_.primaryText)
    writer.name("subtype")
    stringAdapter.toJson(writer, value_.subtype)
    writer.endObject()
  }
}
