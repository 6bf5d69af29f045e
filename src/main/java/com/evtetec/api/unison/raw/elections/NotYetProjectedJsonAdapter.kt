/*
 * Converts NotYetProjected to and from a JSON object with the keys backgroundColor,
 * tileBackgroundColor, entries and paragraphs. Both colour keys share a single HexColor adapter,
 * and each list key gets its own parameterized List adapter from Moshi at construction. Reading
 * accepts missing and unknown keys and leaves absent fields null. Writing emits all four names in
 * that order.
 */
package com.evtetec.api.unison.raw.elections

import com.evtetec.api.unison.raw.HexColor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class NotYetProjectedJsonAdapter(moshi: Moshi) : JsonAdapter<NotYetProjected>() {
  private val options: JsonReader.Options = JsonReader.Options.of("backgroundColor",
      "tileBackgroundColor", "entries", "paragraphs")

  /**
   * Also serves tileBackgroundColor, since both fields have the same type; giving one field a
   * different type would need a separate adapter.
   */
  private val backgroundColorAdapter: JsonAdapter<HexColor?> =
      moshi.adapter(HexColor::class.java, emptySet(), "backgroundColor")

  private val entriesAdapter: JsonAdapter<List<Entries>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Entries::class.java), emptySet(),
      "entries")

  private val paragraphsAdapter: JsonAdapter<List<Paragraph>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Paragraph::class.java), emptySet(),
      "paragraphs")

  public override fun fromJson(reader: JsonReader): NotYetProjected {
    var backgroundColor: HexColor? = null
    var tileBackgroundColor: HexColor? = null
    var entries: List<Entries>? = null
    var paragraphs: List<Paragraph>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // selectName maps backgroundColor to 0 through paragraphs to 3, following the options
        // order; -1 means no match.
        0 -> backgroundColor = backgroundColorAdapter.fromJson(reader)
        1 -> tileBackgroundColor = backgroundColorAdapter.fromJson(reader)
        2 -> entries = entriesAdapter.fromJson(reader)
        3 -> paragraphs = paragraphsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NotYetProjected(
        backgroundColor = backgroundColor,
        tileBackgroundColor = tileBackgroundColor,
        entries = entries,
        paragraphs = paragraphs
    )
  }

  /**
   * A null value throws rather than writing JSON null, so callers that need null must go through
   * nullSafe, as the message says.
   */
  public override fun toJson(writer: JsonWriter, value_: NotYetProjected?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("backgroundColor")
    backgroundColorAdapter.toJson(writer, value_.backgroundColor)
    writer.name("tileBackgroundColor")
    backgroundColorAdapter.toJson(writer, value_.tileBackgroundColor)
    writer.name("entries")
    entriesAdapter.toJson(writer, value_.entries)
    writer.name("paragraphs")
    paragraphsAdapter.toJson(writer, value_.paragraphs)
    writer.endObject()
  }

  /**
   * 37 = 21 prefix characters + 15 for NotYetProjected + 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("NotYetProjected").append(')') }
}
