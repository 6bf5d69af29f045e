/*
 * Maps Transition to JSON, where the Kotlin property type travels under the key transition and
 * duration under its own name. Both values are required: fromJson throws for an explicit null
 * inside the loop and for an absent key once the object is closed. toJson writes the same two
 * keys, so its output uses the names fromJson expects.
 */
package com.evtetec.api.unison.raw.issue

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TransitionJsonAdapter(moshi: Moshi) : JsonAdapter<Transition>() {

    /**
     * options holds JSON names, so it lists transition rather than type.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("duration", "transition")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
        emptySet(), "duration")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type")

    override fun fromJson(reader: JsonReader): Transition? {
        var duration: Double? = null
        var type: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    duration = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
                        "duration", reader)
                }
                1 -> {
                    // Errors pass both names, the property type and the key transition, so
                    // messages can show either one.
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "transition", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"duration": 0.5} fails with missingProperty for type, while {"duration":
        // 0.5, "transition": "fade"} yields Transition(0.5, "fade").
        return Transition(
                duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
        type = type ?: throw Util.missingProperty("type", "transition", reader)
            )
    }

    override fun toJson(writer: JsonWriter, value_: Transition?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("duration")
        doubleAdapter.toJson(writer, value_.duration)
        writer.name("transition")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Transition)"
    }
}
