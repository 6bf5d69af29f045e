/*
 * Reads and writes EntityLayoutResponse as a JSON object whose single key "layout" holds an
 * EntityLayout, which it hands to the EntityLayout adapter obtained from Moshi. On reading,
 * unknown keys are skipped and the layout is mandatory.
 */
package com.evtetec.api.unison.entity.layout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class EntityLayoutResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EntityLayoutResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("layout")

  private val layoutAdapter: JsonAdapter<EntityLayout> = moshi.adapter(EntityLayout::class.java,
      emptySet(), "layout")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("EntityLayoutResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): EntityLayoutResponse {
    reader.beginObject()
    var layout: EntityLayout? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails here with unexpectedNull; a missing key fails after the loop with
        // missingProperty, which reports the Kotlin name entityLayout and the JSON name layout.
        0 -> layout = layoutAdapter.fromJson(reader) ?: throw Util.unexpectedNull("layout",
            "layout", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The object must be closed before the result is built, so a missing layout is reported with
    // the reader positioned after the object.
    reader.endObject()
    return EntityLayoutResponse(
      entityLayout = layout ?: throw Util.missingProperty("entityLayout", "layout", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: EntityLayoutResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("layout")
    layoutAdapter.toJson(writer, value.entityLayout)
    writer.endObject()
  }
}
