/*
 * Reads and writes Updates.Fastcast.Data, whose single topicId property appears in JSON under the
 * key "id".
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class Updates_Fastcast_DataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Updates.Fastcast.Data>() {
  /**
   * Index 0 refers to the JSON name "id", not to the property name topicId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "topicId")

  public override fun fromJson(reader: JsonReader): Updates.Fastcast.Data {
    reader.beginObject()
    var topicId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
            // An explicit JSON null for id fails immediately, and a repeated id keeps the last
            // value.
            topicId = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("topicId", "id", reader)
        }
      }
    }
    reader.endObject()
    // An object without id fails here, only after the whole object has been consumed.
    return Updates.Fastcast.Data(
        topicId = topicId ?: throw Util.missingProperty("topicId", "id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: Updates.Fastcast.Data?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.topicId)
    writer.endObject()
  }

  /**
   * The capacity 43 only presizes the builder; it does not limit the output.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("Updates.Fastcast.Data").append(')') }
}
