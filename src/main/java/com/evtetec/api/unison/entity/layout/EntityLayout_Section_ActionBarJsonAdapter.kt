/*
 * Reads and writes EntityLayout.Section.ActionBar as a JSON object with one mandatory key,
 * "items". It hands the list and its elements to a List<Item> adapter obtained from Moshi. Unknown
 * keys are skipped while reading.
 */
package com.evtetec.api.unison.entity.layout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class EntityLayout_Section_ActionBarJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EntityLayout.Section.ActionBar>() {
  /**
   * selectName returns 0 for "items" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  private val itemsAdapter: JsonAdapter<List<EntityLayout.Section.ActionBar.Item>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      EntityLayout.Section.ActionBar.Item::class.java), emptySet(), "items")

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("EntityLayout.Section.ActionBar").append(')')
  }

  override fun fromJson(reader: JsonReader): EntityLayout.Section.ActionBar {
    reader.beginObject()
    var items: List<EntityLayout.Section.ActionBar.Item>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null list throws unexpectedNull, and an absent key throws missingProperty
        // after the object is closed; an empty array is accepted as an empty list.
        0 -> items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EntityLayout.Section.ActionBar(
      items = items ?: throw Util.missingProperty("items", "items", reader)
    )
  }

  /**
   * A null ActionBar throws; callers needing null output must wrap the adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: EntityLayout.Section.ActionBar?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    itemsAdapter.toJson(writer, value.items)
    writer.endObject()
  }
}
