/*
 * Reads and writes a Segment as a JSON object with the single required key "action", handled by an
 * Action adapter from Moshi. Other keys are skipped, and a missing or null action makes fromJson
 * throw.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.componentfeed.Action
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SegmentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Segment>() {
  private val options: JsonReader.Options = JsonReader.Options.of("action")

  private val actionAdapter: JsonAdapter<Action> = moshi.adapter(Action::class.java, emptySet(),
      "action")

  /**
   * Capacity 29 equals the length of "GeneratedJsonAdapter(Segment)".
   */
  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Segment").append(')') }

  public override fun fromJson(reader: JsonReader): Segment {
    var action: Action? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> action = actionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Segment(
        action = action ?: throw Util.missingProperty("action", "action", reader)
    )
  }

  /**
   * Null input throws instead of writing JSON null; wrapping with nullSafe allows it.
   */
  public override fun toJson(writer: JsonWriter, value_: Segment?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    actionAdapter.toJson(writer, value_.action)
    writer.endObject()
  }
}
