/*
 * Moshi adapter that reads and writes TextSpanStyle objects field by field. Every property is
 * nullable and none has a default. So fromJson collects whichever keys appear, leaves missing ones
 * null, skips unknown keys and calls the constructor directly without a mask or reflection.
 */
package com.evtetec.api.unison.raw.elections

import com.evtetec.api.unison.raw.HexColor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TextSpanStyleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TextSpanStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("start", "length", "style",
      "color")

  /**
   * Shared by start and length, since both are nullable Int values.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "start")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "style")

  private val hexColorAdapter: JsonAdapter<HexColor?> = moshi.adapter(HexColor::class.java,
      emptySet(), "color")

  override fun fromJson(reader: JsonReader): TextSpanStyle {
    reader.beginObject()
    var start: Int? = null
    var length: Int? = null
    var style: String? = null
    var color: HexColor? = null
    // If a key repeats, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> start = integerAdapter.fromJson(reader)
        1 -> length = integerAdapter.fromJson(reader)
        2 -> style = stringAdapter.fromJson(reader)
        3 -> color = hexColorAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TextSpanStyle(
        start = start,
        length = length,
        style = style,
        color = color
    )
  }

  /**
   * Writes all four keys even when their values are null, leaving null handling to the nested
   * adapters; only a null TextSpanStyle itself is rejected.
   */
  override fun toJson(writer: JsonWriter, value: TextSpanStyle?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("start")
    integerAdapter.toJson(writer, value.start)
    writer.name("length")
    integerAdapter.toJson(writer, value.length)
    writer.name("style")
    stringAdapter.toJson(writer, value.style)
    writer.name("color")
    hexColorAdapter.toJson(writer, value.color)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TextSpanStyle)"
}
