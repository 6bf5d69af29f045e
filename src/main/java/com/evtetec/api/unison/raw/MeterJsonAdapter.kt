/*
 * Reads and writes Meter objects as JSON objects with the keys eligibleTime and remaining.
 * fromJson walks the object key by key, and selectName maps each name to its position in options,
 * so the when branch index equals that position. Values are held in nullable locals until the
 * object closes, and only then is Meter built. toJson writes both keys in a fixed order through
 * the same string and int adapters.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MeterJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Meter>() {
  private val options: JsonReader.Options = JsonReader.Options.of("eligibleTime",
      "remaining")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "eligibleTime")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "remaining")

  override fun fromJson(reader: JsonReader): Meter {
    var eligibleTime: String? = null
    var remaining: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here becomes an error naming the field; if the key repeats, the later value
        // replaces the earlier one.
        0 -> eligibleTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eligibleTime",
            "eligibleTime", reader)
        1 -> remaining = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remaining",
            "remaining", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, which raises a missing-property error
    // instead of building a Meter with gaps.
    return Meter(
        eligibleTime = eligibleTime ?: throw Util.missingProperty("eligibleTime", "eligibleTime",
            reader),
        remaining = remaining ?: throw Util.missingProperty("remaining", "remaining", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Meter?) {
    // A null Meter is refused outright; callers who need to write null must wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("eligibleTime")
    stringAdapter.toJson(writer, value.eligibleTime)
    writer.name("remaining")
    intAdapter.toJson(writer, value.remaining)
    writer.endObject()
  }

  /**
   * Capacity 27 equals the label length: 21 for the prefix, 5 for Meter, 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(27) {
    append("GeneratedJsonAdapter(").append("Meter").append(')')
  }
}
