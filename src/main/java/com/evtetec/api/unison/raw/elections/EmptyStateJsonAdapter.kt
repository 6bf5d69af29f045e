/*
 * Converts EmptyState to and from a JSON object with Moshi, and hands each value to the Paragraph
 * or HexColor adapter taken from the Moshi instance at construction. Reading accepts the two keys
 * in any order, fills two locals and builds the object only after the closing brace. Writing
 * always emits both keys in a fixed order.
 */
package com.evtetec.api.unison.raw.elections

import com.evtetec.api.unison.raw.HexColor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EmptyStateJsonAdapter(moshi: Moshi) : JsonAdapter<EmptyState>() {
  /**
   * The position of each name in this list is the index selectName returns, so the when branches
   * in fromJson must follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "backgroundColor")

  private val paragraphAdapter: JsonAdapter<Paragraph?> = moshi.adapter<Paragraph?>(Paragraph::class.java, emptySet(), "text")

  private val hexColorAdapter: JsonAdapter<HexColor?> = moshi.adapter<HexColor?>(HexColor::class.java, emptySet(),
      "backgroundColor")

  override fun toString(): String = "GeneratedJsonAdapter(EmptyState)"

  override fun fromJson(reader: JsonReader): EmptyState {
    var text: Paragraph? = null
    var backgroundColor: HexColor? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, and a key that never appears leaves the
        // field null.
        0 -> text = paragraphAdapter.fromJson(reader)
        1 -> backgroundColor = hexColorAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EmptyState(
        text = text,
        backgroundColor = backgroundColor
    )
  }

  override fun toJson(writer: JsonWriter, value_: EmptyState?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    paragraphAdapter.toJson(writer, value_.text)
    writer.name("backgroundColor")
    hexColorAdapter.toJson(writer, value_.backgroundColor)
    writer.endObject()
  }
}
