/*
 * Reads and writes a Preference as a JSON object that holds an id string and a type, and both are
 * required. fromJson collects values from the keys in any order, skips unknown keys and builds the
 * Preference only after the object closes. toJson writes both keys in a fixed order. The type
 * value goes through the adapter that Moshi supplies for PreferenceType.
 */
package com.evtetec.api.unison.raw.preference

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PreferenceJsonAdapter(moshi: Moshi) : JsonAdapter<Preference>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type")

  private val idAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  private val typeAdapter: JsonAdapter<PreferenceType> =
      moshi.adapter<PreferenceType>(PreferenceType::class.java, emptySet(), "type")

  override fun fromJson(reader: JsonReader): Preference {
    var id: String? = null
    var type: PreferenceType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For input {"id":null}, this throws and names the key before any later keys are read.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Preference(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Preference?) {
    // Callers must pass a non-null value, and wrapping this adapter with nullSafe() handles null
    // before it gets here.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Preference").append(')') }
}
