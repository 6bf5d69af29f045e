/*
 * Reads and writes the version check JSON object, whose three string fields all go through the one
 * String adapter. fromJson fills a three-slot array in the order of options and builds
 * VersionCheck only when every slot is set. Unknown keys are skipped.
 */
package com.evtetec.libupdate.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A [JsonAdapter] for [VersionCheck] with [Moshi]; all three fields are required.
 */
internal class VersionCheckJsonAdapter(moshi: Moshi) : JsonAdapter<VersionCheck>() {
    private val options: JsonReader.Options = JsonReader.Options.of("mandatoryVersion", "suggestedVersion", "message")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "mandatoryVersion")

    override fun toString(): String = "GeneratedJsonAdapter(${"VersionCheck"})"

    override fun fromJson(reader: JsonReader): VersionCheck {
        // Slot i holds the value for options.strings()[i], so the option order, the destructuring
        // below and the constructor's parameter order must all match.
        val values = arrayOfNulls<String>(3)
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 to 2 for the known keys, which index values directly. A
            // repeated key keeps its last value.
            when (val index = reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                else -> values[index] = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(options.strings()[index], options.strings()[index], reader)
            }
        }
        reader.endObject()
        // Missing keys are reported in option order. With
        // {"mandatoryVersion":"1.0","message":"x"}, slot 1 is null, so missingProperty names
        // suggestedVersion.
        val (mandatoryVersion, suggestedVersion, message) = values.mapIndexed { index, value ->
            value ?: throw Util.missingProperty(options.strings()[index], options.strings()[index], reader)
        }
        return VersionCheck(mandatoryVersion, suggestedVersion, message)
    }

    override fun toJson(writer: JsonWriter, value_: VersionCheck?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mandatoryVersion")
        stringAdapter.toJson(writer, value_.mandatoryVersion)
        writer.name("suggestedVersion")
        stringAdapter.toJson(writer, value_.suggestedVersion)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
