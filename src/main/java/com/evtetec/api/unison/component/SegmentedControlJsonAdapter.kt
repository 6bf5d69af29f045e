/*
 * Reads and writes SegmentedControl as a JSON object with the keys id and segments. Both fields
 * are required: a JSON null throws while reading, and an absent key throws once the object is
 * closed. Keys it does not know are skipped, so extra fields sent by the other side do not break
 * parsing.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SegmentedControlJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SegmentedControl>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "segments")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Types.newParameterizedType builds List<Segment>, so the list adapter knows its element type
   * despite erasure, and each element is parsed through Moshi's Segment adapter.
   */
  private val listOfSegmentAdapter: JsonAdapter<List<Segment>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Segment::class.java), emptySet(),
          "segments")

  override fun fromJson(reader: JsonReader): SegmentedControl {
    var id: String? = null
    var segments: List<Segment>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("id", "id", reader)

        // A null list throws here. An empty list passes, so segments can end up empty.
        1 -> segments = listOfSegmentAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("segments", "segments", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject runs before the required-field checks, so the reader is already past the closing
    // brace when missingProperty throws.
    reader.endObject()
    return SegmentedControl(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        segments = segments ?: throw Util.missingProperty("segments", "segments", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SegmentedControl?) {
    if (value == null) {
      // Callers that need to write a null SegmentedControl must wrap this adapter with nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("segments")
    listOfSegmentAdapter.toJson(writer, value.segments)
    writer.endObject()
  }

  /**
   * The capacity of 38 is 21 + 16 + 1, the exact length of the returned text.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SegmentedControl").append(')')
  }
}
