/*
 * Reads and writes EntityLayout.Section.ActionBar.Item.DisplayOptionItem as a JSON object. It has
 * six optional string fields and a nested "displayOptions" object. The strings share one nullable
 * String adapter, and the nested value goes through a DisplayOption adapter from Moshi. Every
 * field is optional: missing keys and JSON nulls both give null, and unknown keys are skipped.
 */
package com.evtetec.api.unison.entity.layout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class EntityLayout_Section_ActionBar_Item_DisplayOptionItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EntityLayout.Section.ActionBar.Item.DisplayOptionItem>() {
  /**
   * The JSON key "displayOptions" holds a single DisplayOption object, not a list, matching the
   * adapter's element type.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("identifier", "target", "icon",
      "title", "gravity", "type", "displayOptions")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "identifier")

  /**
   * The name displayOptions is the JSON key passed to Moshi; the adapter's result is stored in the
   * field of the same name.
   */
  private val displayOptionAdapter: JsonAdapter<DisplayOption> =
      moshi.adapter(DisplayOption::class.java, emptySet(), "displayOptions")

  override fun toString(): String = buildString(75) {
      append("GeneratedJsonAdapter(").append("EntityLayout.Section.ActionBar.Item.DisplayOptionItem").append(')')
  }

  override fun fromJson(reader: JsonReader): EntityLayout.Section.ActionBar.Item.DisplayOptionItem {
    reader.beginObject()
    var identifier: String? = null
    var target: String? = null
    var icon: String? = null
    var title: String? = null
    var gravity: String? = null
    var type: String? = null
    var displayOptions: DisplayOption? = null
    while (reader.hasNext()) {
      // A repeated key replaces the earlier value, so the last occurrence wins; index 6 is the
      // only non-string key.
      when (reader.selectName(options)) {
        0 -> identifier = stringAdapter.fromJson(reader)
        1 -> target = stringAdapter.fromJson(reader)
        2 -> icon = stringAdapter.fromJson(reader)
        3 -> title = stringAdapter.fromJson(reader)
        4 -> gravity = stringAdapter.fromJson(reader)
        5 -> type = stringAdapter.fromJson(reader)
        // No null check is made here, so an explicit JSON null is stored as is; whether the
        // DisplayOption adapter accepts null is decided by that adapter.
        6 -> displayOptions = displayOptionAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Built directly with every field, since none is required and none has a default mask.
    return EntityLayout.Section.ActionBar.Item.DisplayOptionItem(
      identifier = identifier,
      target = target,
      icon = icon,
      title = title,
      gravity = gravity,
      type = type,
      displayOptions = displayOptions
    )
  }

  /**
   * A null item throws; null fields, including displayOptions, are handed to their adapters, and
   * serializeNulls on the writer decides whether they are written.
   */
  override fun toJson(writer: JsonWriter,
      value: EntityLayout.Section.ActionBar.Item.DisplayOptionItem?) {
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
    writer.name("displayOptions")
    displayOptionAdapter.toJson(writer, value.displayOptions)
    writer.endObject()
  }
}
