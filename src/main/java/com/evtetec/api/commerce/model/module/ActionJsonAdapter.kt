/*
 * Converts Action objects to and from JSON objects with six string fields, using Moshi. fromJson
 * matches each name against a fixed options list, reads the value with one shared string adapter,
 * and builds the Action only after the object closes. toJson writes all six names in a fixed
 * order. Both methods use the same options and adapter fields and change neither of them.
 */
package com.evtetec.api.commerce.model.module

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes Action. Every field is optional and may be null; unknown names are skipped.
 */
internal class ActionJsonAdapter(moshi: Moshi) : JsonAdapter<Action>() {
    /**
     * The order of these names sets the index that selectName returns, so a change in order must
     * be matched in the when branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("identifier", "type", "invocation", "title", "action", "icon")
    /**
     * One adapter serves all six fields because each is a String.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "identifier")

    override fun fromJson(reader: JsonReader): Action {
        var identifier: String? = null
        var type: String? = null
        var invocation: String? = null
        var title: String? = null
        var action: String? = null
        var icon: String? = null
        reader.beginObject()
        // If a name repeats, the later value overwrites the earlier one. For example, "title":"A"
        // followed by "title":"B" yields title B.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> identifier = stringAdapter.fromJson(reader)
                1 -> type = stringAdapter.fromJson(reader)
                2 -> invocation = stringAdapter.fromJson(reader)
                3 -> title = stringAdapter.fromJson(reader)
                4 -> action = stringAdapter.fromJson(reader)
                5 -> icon = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // This runs only after the loop has read every name, so the reader is at the object's
        // closing brace.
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

    /**
     * A null Action is rejected here. Callers that need nullable output must wrap this adapter
     * with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: Action?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Names are written in this fixed order no matter what order they were read in.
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
        // The capacity of 28 fits "GeneratedJsonAdapter(" (21 characters), "Action" (6) and ")"
        // (1) exactly.
        return buildString(28) { append("GeneratedJsonAdapter(").append("Action").append(')') }
    }
}
