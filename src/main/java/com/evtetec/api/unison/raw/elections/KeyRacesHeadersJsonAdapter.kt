/*
 * Converts a KeyRacesHeaders to and from a JSON object whose only known key is "columns", handing
 * the list of Paragraph items to a List adapter built from Moshi at construction. Reading keeps
 * the last "columns" value seen and skips every other key, while writing always emits the
 * "columns" name.
 */
package com.evtetec.api.unison.raw.elections

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class KeyRacesHeadersJsonAdapter(moshi: Moshi) : JsonAdapter<KeyRacesHeaders>() {
  private val options: JsonReader.Options = JsonReader.Options.of("columns")

  private val columnsAdapter: JsonAdapter<List<Paragraph>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Paragraph::class.java), emptySet(),
      "columns")

  public override fun fromJson(reader: JsonReader): KeyRacesHeaders {
    var columns: List<Paragraph>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "columns" and -1 for any other key; if the key is absent, columns
      // stays null.
      when (reader.selectName(options)) {
        0 -> columns = columnsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return KeyRacesHeaders(
        columns = columns
    )
  }

  public override fun toJson(writer: JsonWriter, value_: KeyRacesHeaders?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("columns")
    columnsAdapter.toJson(writer, value_.columns)
    writer.endObject()
  }

  /**
   * The capacity of 37 is the label's length: 21 prefix characters, 15 for KeyRacesHeaders and 1
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("KeyRacesHeaders").append(')') }
}
