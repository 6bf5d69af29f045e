/*
 * Reads and writes EntityLayout.Section.ActionBar.Item.FilterItem as a JSON object. It has six
 * optional string fields and a "filters" array of Facet values. Strings share one nullable String
 * adapter, and the array uses a List<Facet> adapter from Moshi. Every field is optional: a missing
 * key or JSON null gives null, and unknown keys are skipped.
 */
package com.evtetec.api.unison.entity.layout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class EntityLayout_Section_ActionBar_Item_FilterItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EntityLayout.Section.ActionBar.Item.FilterItem>() {
  /**
   * The JSON key "filters" maps to a list of Facet values; it sits at index 6, after the six
   * string keys.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("identifier", "target", "icon",
      "title", "gravity", "type", "filters")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "identifier")

  /**
   * Moshi builds this list adapter from the Facet element adapter, so each array entry is
   * converted by that element adapter.
   */
  private val facetsAdapter: JsonAdapter<List<Facet>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Facet::class.java), emptySet(), "filters")

  override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter(").append("EntityLayout.Section.ActionBar.Item.FilterItem").append(')')
  }

  override fun fromJson(reader: JsonReader): EntityLayout.Section.ActionBar.Item.FilterItem {
    reader.beginObject()
    var identifier: String? = null
    var target: String? = null
    var icon: String? = null
    var title: String? = null
    var gravity: String? = null
    var type: String? = null
    var filters: List<Facet>? = null
    while (reader.hasNext()) {
      // Keys may arrive in any order; a repeated key overwrites the previous value.
      when (reader.selectName(options)) {
        0 -> identifier = stringAdapter.fromJson(reader)
        1 -> target = stringAdapter.fromJson(reader)
        2 -> icon = stringAdapter.fromJson(reader)
        3 -> title = stringAdapter.fromJson(reader)
        4 -> gravity = stringAdapter.fromJson(reader)
        5 -> type = stringAdapter.fromJson(reader)
        // filters is not null-checked: an absent key or explicit null leaves it null, distinct
        // from an empty array, which gives an empty list.
        6 -> filters = facetsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Constructed directly; no field is mandatory, so no missingProperty checks are needed.
    return EntityLayout.Section.ActionBar.Item.FilterItem(
      identifier = identifier,
      target = target,
      icon = icon,
      title = title,
      gravity = gravity,
      type = type,
      filters = filters
    )
  }

  /**
   * A null item throws instead of writing JSON null; a null filters list is handed to
   * facetsAdapter, and the writer's serializeNulls setting decides whether it is emitted.
   */
  override fun toJson(writer: JsonWriter,
      value: EntityLayout.Section.ActionBar.Item.FilterItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("identifier")
    stringAdapter.toJson(writer, value.identifier)
    writer.name("target")
    stringAdapter.toJson(writer, value.target)
    writer.name("icon")
    stringAdapter.toJson(writer, value.icon)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("gravity")
    stringAdapter.toJson(writer, value.gravity)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("filters")
    facetsAdapter.toJson(writer, value.filters)
    writer.endObject()
  }
}
