/*
 * Converts LiveActivityToggleComponent to and from a JSON object with keys type and data. Both
 * keys are required and neither has a default, so fromJson needs no bit mask or reflected
 * constructor and calls the primary constructor directly.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.elections.LiveActivityToggle
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LiveActivityToggleComponentJsonAdapter(moshi: Moshi) : JsonAdapter<LiveActivityToggleComponent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "data")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    private val toggleAdapter: JsonAdapter<LiveActivityToggle> = moshi.adapter(LiveActivityToggle::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): LiveActivityToggleComponent {
        var type: String? = null
        var data: LiveActivityToggle? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for either key fails at once through unexpectedNull, while a
                // key that never appears fails after the loop through missingProperty.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> data = toggleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // selectName does not consume unknown names, so both the name and its value
                    // are skipped to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LiveActivityToggleComponent(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: LiveActivityToggleComponent?) {
        // Passing null throws; callers that need null output must use the nullSafe wrapper named
        // in the message.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("data")
        toggleAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LiveActivityToggleComponent)"
}
