/*
 * Converts Interaction to and from JSON. Ten string keys share one string adapter. The actions key
 * uses a list adapter whose element type is Interaction itself, so parsing recurses through nested
 * actions as deep as the JSON goes. Unknown keys are skipped, no key is required, and absent keys
 * stay null. toJson writes all eleven keys in the order of options.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Moshi adapter to parse json to [Interaction]
 */
class InteractionJsonAdapter(moshi: Moshi) : JsonAdapter<Interaction>() {
    /**
     * Indices 0 to 10 follow this order and match the when branches; adding a key needs a new
     * branch at the next index.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "type",
            "icon",
            "title",
            "level",
            "gravity",
            "direction",
            "invocation",
            "identifier",
            "placement",
            "action",
            "actions"
        )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type"
    )

    /**
     * Because the element type is Interaction, this list adapter gets an Interaction adapter from
     * the Moshi instance for each nested action.
     */
    private val mutableListOfInteractionAdapter:
        JsonAdapter<MutableList<Interaction>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            Interaction::class.java
        ),
        emptySet(),
        "actions"
    )

    override fun fromJson(reader: JsonReader): Interaction {
        reader.beginObject()
        var type: String? = null
        var icon: String? = null
        var title: String? = null
        var level: String? = null
        var gravity: String? = null
        var direction: String? = null
        var invocation: String? = null
        var identifier: String? = null
        var placement: String? = null
        var action: String? = null
        var actions: MutableList<Interaction>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // skipValue discards the whole value, including any nested arrays or objects.
                    reader.skipValue()
                }
                0 -> type = stringAdapter.fromJson(reader)
                1 -> icon = stringAdapter.fromJson(reader)
                2 -> title = stringAdapter.fromJson(reader)
                3 -> level = stringAdapter.fromJson(reader)
                4 -> gravity = stringAdapter.fromJson(reader)
                5 -> direction = stringAdapter.fromJson(reader)
                6 -> invocation = stringAdapter.fromJson(reader)
                7 -> identifier = stringAdapter.fromJson(reader)
                8 -> placement = stringAdapter.fromJson(reader)
                9 -> action = stringAdapter.fromJson(reader)
                // An empty JSON array gives an empty list. That differs from an absent key, which
                // leaves actions null.
                10 -> actions = mutableListOfInteractionAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Interaction(
            type = type,
            icon = icon,
            title = title,
            level = level,
            gravity = gravity,
            direction = direction,
            invocation = invocation,
            identifier = identifier,
            placement = placement,
            action = action,
            actions = actions
        )
    }

    override fun toJson(writer: JsonWriter, value_: Interaction?) {
        if (value_ == null) {
            // Null is refused here; wrap the adapter with nullSafe() to write null values.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        this.stringAdapter.toJson(writer, value_.type)
        writer.name("icon")
        this.stringAdapter.toJson(writer, value_.icon)
        writer.name("title")
        this.stringAdapter.toJson(writer, value_.title)
        writer.name("level")
        this.stringAdapter.toJson(writer, value_.level)
        writer.name("gravity")
        this.stringAdapter.toJson(writer, value_.gravity)
        writer.name("direction")
        this.stringAdapter.toJson(writer, value_.direction)
        writer.name("invocation")
        this.stringAdapter.toJson(writer, value_.invocation)
        writer.name("identifier")
        this.stringAdapter.toJson(writer, value_.identifier)
        writer.name("placement")
        this.stringAdapter.toJson(writer, value_.placement)
        writer.name("action")
        this.stringAdapter.toJson(writer, value_.action)
        writer.name("actions")
        this.mutableListOfInteractionAdapter.toJson(writer, value_.actions)
        writer.endObject()
    }

    /**
     * The capacity of 33 is 21 chars of prefix, plus 11 for "Interaction", plus 1.
     */
    override fun toString(): String = StringBuilder(33).append("GeneratedJsonAdapter(")
        .append("Interaction").append(')')
        .toString()
}
