/*
 * Maps Title to and from a JSON object whose single key title must hold a non-null string; other
 * keys are skipped on reading.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TitleJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Title>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "title")

  /**
   * 27 is the length of GeneratedJsonAdapter(Title): 21 + 5 + 1.
   */
  override fun toString(): kotlin.String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Title").append(')') }

  override fun fromJson(reader: JsonReader): Title {
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
                }

        0 -> {
                  // A repeated title key overwrites the earlier value, so the last one wins.
                  title = stringAdapter.fromJson(reader)
                  if (title == null) {
                      throw Util.unexpectedNull("title", "title", reader)
                  }
                }
            }
        }
        reader.endObject()
        // An absent title throws missingProperty; with no default to fill in, no reflective
        // constructor is needed.
        return Title(
            title = title ?: throw Util.missingProperty("title", "title", reader)
        )
  }

  /**
   * Refuses a null Title and writes the one-key object.
   */
  override fun toJson(writer: JsonWriter, value_: Title?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
