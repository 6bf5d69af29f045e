/*
 * Reads and writes Updates.Fastcast as a JSON object holding one required data key, whose value
 * goes through the adapter Moshi supplies for Updates.Fastcast.Data. Other keys are ignored when
 * reading.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class Updates_FastcastJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Updates.Fastcast>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<Updates.Fastcast.Data> =
        moshi.adapter(Updates.Fastcast.Data::class.java, emptySet(), "data")

  /**
   * 38 matches GeneratedJsonAdapter(Updates.Fastcast): 21 + 16 + 1.
   */
  override fun toString(): kotlin.String = buildString(38) {
      append("GeneratedJsonAdapter(").append("Updates.Fastcast").append(')') }

  override fun fromJson(reader: JsonReader): Updates.Fastcast {
        var data: Updates.Fastcast.Data? = null
        reader.beginObject()
        while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
                }

        0 -> {
                  // An explicit null fails here with unexpectedNull; if the data key repeats, the
                  // last value wins.
                  data = dataAdapter.fromJson(reader)
                  if (data == null) {
                      throw Util.unexpectedNull("data_", "data", reader)
                  }
                }
            }
        }
        reader.endObject()
        // Reaching here without data means the key was absent, which is reported through
        // missingProperty.
        return Updates.Fastcast(
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
  }

  /**
   * Writes only the data key; a null Updates.Fastcast is rejected.
   */
  override fun toJson(writer: JsonWriter, value_: Updates.Fastcast?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
