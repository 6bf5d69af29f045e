/*
 * Converts an action bar sort item between a JSON object and its Kotlin object using Moshi.
 * fromJson reads the object in one pass, puts each known key into a nullable local and throws away
 * unknown keys, then builds the item from whatever it found. Because none of the seven fields is
 * checked, an empty object `{}` gives an item whose fields are all null. toJson writes the same
 * seven keys in the same order and rejects a null item.
 */
package com.evtetec.api.unison.entity.layout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EntityLayout_Section_ActionBar_Item_SortItemJsonAdapter(moshi: Moshi) : JsonAdapter<EntityLayout.Section.ActionBar.Item.SortItem>() {
    /**
     * fromJson finds fields by position in this list, so the order here must match the numbered
     * branches there; adding or reordering a name without renumbering those branches would put
     * values into the wrong fields.
     */
    private val options = JsonReader.Options.of("identifier", "target", "icon", "title", "gravity",
            "type", "sorts")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "identifier")

    private val sortsAdapter = moshi.adapter<Sorts>(Sorts::class.java, emptySet(), "sorts")

    override fun fromJson(reader: JsonReader): EntityLayout.Section.ActionBar.Item.SortItem {
        reader.beginObject()

        var identifier: String? = null
        var target: String? = null
        var icon: String? = null
        var title: String? = null
        var gravity: String? = null
        var type: String? = null
        var sorts: Sorts? = null

        // If a key appears twice, the later value overwrites the earlier one, because each branch
        // just assigns again.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> identifier = stringAdapter.fromJson(reader)
                1 -> target = stringAdapter.fromJson(reader)
                2 -> icon = stringAdapter.fromJson(reader)
                3 -> title = stringAdapter.fromJson(reader)
                4 -> gravity = stringAdapter.fromJson(reader)
                5 -> type = stringAdapter.fromJson(reader)
                6 -> sorts = sortsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return EntityLayout.Section.ActionBar.Item.SortItem(
                identifier,
                target,
                icon,
                title,
                gravity,
                type,
                sorts
        )
    }

    override fun toJson(writer: JsonWriter, value: EntityLayout.Section.ActionBar.Item.SortItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identifier")
        // Null properties are still passed on; under Moshi's default writer settings a null value
        // drops the pending name, so the key is left out unless serializeNulls is enabled.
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
        writer.name("sorts")
        sortsAdapter.toJson(writer, value.sorts)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EntityLayout.Section.ActionBar.Item.SortItem)"
}
