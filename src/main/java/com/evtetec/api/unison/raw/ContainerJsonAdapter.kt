/*
 * Converts Container to and from a JSON object with the keys id and type. fromJson reads the
 * object once, using the position of each name in options to pick the field, and builds the
 * Container only after endObject. toJson always writes both keys in the same order. Both String
 * adapters are taken from Moshi once, when the adapter is built.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class ContainerJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Container>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * The capacity of 31 is the exact length of GeneratedJsonAdapter(Container).
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Container").append(')') }

  override fun fromJson(reader: JsonReader): Container {
    var id: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present but null id fails here at once; a repeated key overwrites the earlier value.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> type = typeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent id throws only after the whole object has been read; type may stay null.
    return Container(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        type = type
    )
  }

  override fun toJson(writer: JsonWriter, value_: Container?) {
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
}
