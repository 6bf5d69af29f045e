/*
 * Reads and writes Header as a JSON object with four optional keys. It uses one Paragraph adapter
 * for both text fields and list adapters for Interaction and Paragraph elements. fromJson collects
 * values in locals in whatever order the keys arrive, skips unknown keys and builds the Header
 * after the object closes. toJson rejects a null Header and writes the four names in a fixed
 * order.
 */
package com.evtetec.api.unison.raw.elections

import com.evtetec.api.unison.raw.Interaction
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class HeaderJsonAdapter(moshi: Moshi) : JsonAdapter<Header>() {
  private val options: JsonReader.Options = JsonReader.Options.of("primaryText", "secondaryText", "actions", "tooltip")

  /**
   * Shared by primaryText and secondaryText because both hold a Paragraph; the field name given
   * here is primaryText even when secondaryText is read.
   */
  private val paragraphAdapter: JsonAdapter<Paragraph?> = moshi.adapter<Paragraph?>(Paragraph::class.java, emptySet(),
      "primaryText")

  private val actionsAdapter: JsonAdapter<List<Interaction>?> =
      moshi.adapter<List<Interaction>?>(Types.newParameterizedType(List::class.java, Interaction::class.java),
      emptySet(), "actions")

  private val tooltipAdapter: JsonAdapter<List<Paragraph>?> =
      moshi.adapter<List<Paragraph>?>(Types.newParameterizedType(List::class.java, Paragraph::class.java), emptySet(),
      "tooltip")

  override fun toString(): String = "GeneratedJsonAdapter(Header)"

  override fun fromJson(reader: JsonReader): Header {
    var primaryText: Paragraph? = null
    var secondaryText: Paragraph? = null
    var actions: List<Interaction>? = null
    var tooltip: List<Paragraph>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Branch numbers match positions in options: 0 primaryText, 1 secondaryText, 2 actions, 3
        // tooltip.
        0 -> {
          primaryText = paragraphAdapter.fromJson(reader)
        }
        1 -> {
          secondaryText = paragraphAdapter.fromJson(reader)
        }
        2 -> {
          actions = actionsAdapter.fromJson(reader)
        }
        3 -> {
          tooltip = tooltipAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Header(
        primaryText = primaryText,
        secondaryText = secondaryText,
        actions = actions,
        tooltip = tooltip
    )
  }

  override fun toJson(writer: JsonWriter, value_: Header?) {
    // A caller that needs to write a null Header must wrap this adapter with nullSafe; the adapter
    // itself throws for null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("primaryText")
    paragraphAdapter.toJson(writer, value_.primaryText)
    writer.name("secondaryText")
    paragraphAdapter.toJson(writer, value_.secondaryText)
    writer.name("actions")
    actionsAdapter.toJson(writer, value_.actions)
    writer.name("tooltip")
    tooltipAdapter.toJson(writer, value_.tooltip)
    writer.endObject()
  }
}
