/*
 * Converts Paragraph to and from a JSON object with eight known keys. Adapters are shared by type:
 * one String adapter handles text, accessibilityText and style, and one Badge adapter handles both
 * badges. Colour, styling and links each get their own. fromJson collects values in arrival order,
 * skips unknown keys and builds the Paragraph when the object ends, leaving unseen fields null.
 * toJson writes all eight names in the options order.
 */
package com.evtetec.api.unison.raw.elections

import com.evtetec.api.unison.raw.Badge
import com.evtetec.api.unison.raw.HexColor
import com.evtetec.api.unison.raw.Link
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ParagraphJsonAdapter(moshi: Moshi) : JsonAdapter<Paragraph>() {
  /**
   * Positions 0 to 7 in this list are the numbers fromJson matches, so "styling" is 6 and "links"
   * is 7; inserting a name shifts every later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "accessibilityText",
      "style", "color", "leadingBadge", "trailingBadge", "styling", "links")

  private val textAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "text")

  private val colorAdapter: JsonAdapter<HexColor?> = moshi.adapter(HexColor::class.java,
      emptySet(), "color")

  private val leadingBadgeAdapter: JsonAdapter<Badge?> = moshi.adapter(Badge::class.java,
      emptySet(), "leadingBadge")

  private val stylingAdapter: JsonAdapter<List<TextSpanStyle>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TextSpanStyle::class.java),
      emptySet(), "styling")

  private val linksAdapter: JsonAdapter<List<Link>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Link::class.java), emptySet(),
      "links")

  public override fun fromJson(reader: JsonReader): Paragraph {
    var text: String? = null
    var accessibilityText: String? = null
    var style: String? = null
    var color: HexColor? = null
    var leadingBadge: Badge? = null
    var trailingBadge: Badge? = null
    var styling: List<TextSpanStyle>? = null
    var links: List<Link>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> text = textAdapter.fromJson(reader)
        1 -> accessibilityText = textAdapter.fromJson(reader)
        2 -> style = textAdapter.fromJson(reader)
        3 -> color = colorAdapter.fromJson(reader)
        4 -> leadingBadge = leadingBadgeAdapter.fromJson(reader)
        // trailingBadge is read with leadingBadgeAdapter, the one Badge adapter both fields share.
        5 -> trailingBadge = leadingBadgeAdapter.fromJson(reader)
        6 -> styling = stylingAdapter.fromJson(reader)
        7 -> links = linksAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Paragraph(
        text = text,
        accessibilityText = accessibilityText,
        style = style,
        color = color,
        leadingBadge = leadingBadge,
        trailingBadge = trailingBadge,
        styling = styling,
        links = links
    )
  }

  /**
   * Writing follows the options order: text, accessibilityText, style, color, both badges, styling
   * and links. Each value is handed to its adapter even when null.
   */
  public override fun toJson(writer: JsonWriter, value_: Paragraph?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    textAdapter.toJson(writer, value_.text)
    writer.name("accessibilityText")
    textAdapter.toJson(writer, value_.accessibilityText)
    writer.name("style")
    textAdapter.toJson(writer, value_.style)
    writer.name("color")
    colorAdapter.toJson(writer, value_.color)
    writer.name("leadingBadge")
    leadingBadgeAdapter.toJson(writer, value_.leadingBadge)
    writer.name("trailingBadge")
    leadingBadgeAdapter.toJson(writer, value_.trailingBadge)
    writer.name("styling")
    stylingAdapter.toJson(writer, value_.styling)
    writer.name("links")
    linksAdapter.toJson(writer, value_.links)
    writer.endObject()
  }

  /**
   * 31 = 21 prefix characters + 9 for Paragraph + 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Paragraph").append(')') }
}
