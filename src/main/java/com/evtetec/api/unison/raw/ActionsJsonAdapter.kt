/*
 * Converts Actions to and from a JSON object with the keys tap and inline, handing each value to
 * an adapter obtained from the supplied Moshi.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ActionsJsonAdapter(moshi: Moshi) : JsonAdapter<Actions>() {
  /**
   * The index order here must match the when branches in fromJson, where 0 is tap and 1 is inline.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tap", "inline")

  private val tapAdapter: JsonAdapter<Tap?> = moshi.adapter(Tap::class.java, emptySet(), "tap")

  private val inlineAdapter: JsonAdapter<List<Inline>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Inline::class.java), emptySet(), "inline")

  override fun fromJson(reader: JsonReader): Actions {
    var tap: Tap? = null
    var inline: List<Inline>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key appears twice, its last value wins. A missing key leaves its field null,
        // because neither property is required.
        0 -> tap = tapAdapter.fromJson(reader)
        1 -> inline = inlineAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Actions(
        tap = tap,
        inline = inline
    )
  }

  /**
   * Both names are passed to the writer in a fixed order, null values included. A null Actions
   * itself is rejected rather than written.
   */
  override fun toJson(writer: JsonWriter, value_: Actions?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tap")
    tapAdapter.toJson(writer, value_.tap)
    writer.name("inline")
    inlineAdapter.toJson(writer, value_.inline)
    writer.endObject()
  }

  override fun toString(): String = buildString(29) {
    append("GeneratedJsonAdapter(").append("Actions").append(')')
  }
}
