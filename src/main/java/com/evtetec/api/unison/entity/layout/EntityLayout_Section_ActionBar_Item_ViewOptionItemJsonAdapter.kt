/*
 * Maps an action bar view option item to and from JSON with Moshi. It has six text fields and a
 * list of ViewOption entries. Reading collects each recognised key into a nullable local, skips
 * unknown keys and builds the item at the end, so a missing key or a JSON null leaves that field
 * null. Writing goes the other way: it always asks for all seven keys in a fixed order.
 */
package com.evtetec.api.unison.entity.layout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class EntityLayout_Section_ActionBar_Item_ViewOptionItemJsonAdapter(moshi: Moshi) : JsonAdapter<EntityLayout.Section.ActionBar.Item.ViewOptionItem>() {
    /**
     * fromJson's when branches use these positions: "viewOptions" is index 6, so it must stay last
     * unless branch 6 is changed with it.
     */
    private val options = JsonReader.Options.of("identifier", "target", "icon", "title", "gravity",
            "type", "viewOptions")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "identifier")

    /**
     * The list type is built at runtime because List::class.java alone has no element type. The
     * adapter Moshi returns reads a JSON array one element at a time through its ViewOption
     * adapter.
     */
    private val viewOptionsAdapter = moshi.adapter<List<ViewOption>>(Types.newParameterizedType(
            List::class.java, ViewOption::class.java), emptySet(), "viewOptions")

    override fun fromJson(reader: JsonReader): EntityLayout.Section.ActionBar.Item.ViewOptionItem {
        reader.beginObject()
        var identifier: String? = null
        var target: String? = null
        var icon: String? = null
        var title: String? = null
        var gravity: String? = null
        var type: String? = null
        var viewOptions: List<ViewOption>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> identifier = stringAdapter.fromJson(reader)
                1 -> target = stringAdapter.fromJson(reader)
                2 -> icon = stringAdapter.fromJson(reader)
                3 -> title = stringAdapter.fromJson(reader)
                4 -> gravity = stringAdapter.fromJson(reader)
                5 -> type = stringAdapter.fromJson(reader)
                6 -> viewOptions = viewOptionsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return EntityLayout.Section.ActionBar.Item.ViewOptionItem(
                identifier,
                target,
                icon,
                title,
                gravity,
                type,
                viewOptions
        )
    }

    override fun toJson(writer: JsonWriter, value: EntityLayout.Section.ActionBar.Item.ViewOptionItem?) {
        if (value == null) {
            // A null item cannot be written directly; callers that need a JSON null must use the
            // nullSafe() wrapper that the message names.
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
        writer.name("viewOptions")
        viewOptionsAdapter.toJson(writer, value.viewOptions)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EntityLayout.Section.ActionBar.Item.ViewOptionItem)"
}
