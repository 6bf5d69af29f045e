/*
 * Converts Action objects to and from JSON objects with Moshi, using one shared nullable-string
 * adapter for all six keys. fromJson walks the object once, matches each key by its position in
 * options, and builds the Action after the closing brace. Missing keys stay null and unknown keys
 * are skipped. toJson writes all six keys in a fixed order and refuses a null Action.
 */
package com.evtetec.api.unison.raw.componentfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ActionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Action>() {
    /**
     * Positions here must match the when branches in fromJson: selectName returns 0 for
     * "identifier" through 5 for "icon", and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("identifier",
        "type",
        "invocation",
        "title",
        "action",
        "icon")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "identifier")

    override fun fromJson(reader: JsonReader): Action {
        var identifier: String? = null
        var type: String? = null
        var invocation: String? = null
        var title: String? = null
        var action: String? = null
        var icon: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice overwrites the earlier value, so its last occurrence wins.
            when (reader.selectName(options)) {
                0 -> identifier = stringAdapter.fromJson(reader)
                1 -> type = stringAdapter.fromJson(reader)
                2 -> invocation = stringAdapter.fromJson(reader)
                3 -> title = stringAdapter.fromJson(reader)
                4 -> action = stringAdapter.fromJson(reader)
                5 -> icon = stringAdapter.fromJson(reader)
                -1 -> {
                    // Both the name and its whole value, nested or not, must be consumed so the
                    // reader stays positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Action(
            identifier = identifier,
            type = type,
            invocation = invocation,
            title = title,
            action = action,
            icon = icon
        )
    }

    override fun toJson(writer: JsonWriter, value_: Action?) {
        // Only a null Action is rejected here; null fields inside a non-null Action are passed on
        // to stringAdapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Whether null field values actually appear in the output is left to the writer's
        // serializeNulls setting.
        writer.name("identifier")
        stringAdapter.toJson(writer, value_.identifier)

        writer.name("type")
        stringAdapter.toJson(writer, value_.type)

        writer.name("invocation")
        stringAdapter.toJson(writer, value_.invocation)

        writer.name("title")
        stringAdapter.toJson(writer, value_.title)

        writer.name("action")
        stringAdapter.toJson(writer, value_.action)

        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)

        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter(" + "Action" + ")")
    }
}
