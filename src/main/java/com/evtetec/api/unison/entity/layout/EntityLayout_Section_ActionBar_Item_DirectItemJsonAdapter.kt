/*
 * Reads and writes EntityLayout.Section.ActionBar.Item.DirectItem as a flat JSON object of six
 * optional string fields. One nullable String adapter handles every field. Nothing is validated:
 * an absent key and an explicit JSON null both leave the field null, and unknown keys are skipped.
 */
package com.evtetec.api.unison.entity.layout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class EntityLayout_Section_ActionBar_Item_DirectItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EntityLayout.Section.ActionBar.Item.DirectItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("identifier", "target", "icon",
      "title", "gravity", "type")

  /**
   * Typed as String? so that JSON null comes back as null rather than raising an error.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "identifier")

  override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter(").append("EntityLayout.Section.ActionBar.Item.DirectItem").append(')')
  }

  override fun fromJson(reader: JsonReader): EntityLayout.Section.ActionBar.Item.DirectItem {
    reader.beginObject()
    var identifier: String? = null
    var target: String? = null
    var icon: String? = null
    var title: String? = null
    var gravity: String? = null
    var type: String? = null
    // A repeated key overwrites the earlier value, so the last occurrence wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> identifier = stringAdapter.fromJson(reader)
        1 -> target = stringAdapter.fromJson(reader)
        2 -> icon = stringAdapter.fromJson(reader)
        3 -> title = stringAdapter.fromJson(reader)
        4 -> gravity = stringAdapter.fromJson(reader)
        5 -> type = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Always built by calling the constructor directly, since there are no mandatory fields or
    // default masks to check.
    return EntityLayout.Section.ActionBar.Item.DirectItem(
      identifier = identifier,
      target = target,
      icon = icon,
      title = title,
      gravity = gravity,
      type = type
    )
  }

  /**
   * Null fields are still passed to stringAdapter; whether "identifier" and the others appear as
   * null depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: EntityLayout.Section.ActionBar.Item.DirectItem?) {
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
    writer.endObject()
  }
}
