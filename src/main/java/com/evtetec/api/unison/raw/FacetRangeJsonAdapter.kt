/*
 * Converts FacetRange objects to and from JSON objects with the required string keys min and max.
 * fromJson fails on an explicit null as it reads it, and on a missing key after endObject,
 * checking min before max. toJson writes min, then max.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FacetRangeJsonAdapter(moshi: Moshi) : JsonAdapter<FacetRange>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "min",
        "max"
    )

    /**
     * One non-null String adapter is shared by min and max.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "min")

    override fun fromJson(reader: JsonReader): FacetRange {
        var min: String? = null
        var max: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped, so {"min": "1", "max": "9", "step": "2"} yields FacetRange
            // with min 1 and max 9.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is rejected here rather than stored, so the later
                    // missing-property check applies only to an absent key.
                    min = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("min",
                        "min", reader)
                }
                1 -> {
                    max = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("max",
                        "max", reader)
                }
            }
        }
        reader.endObject()
        if (min == null) throw Util.missingProperty("min", "min", reader)
        return FacetRange(
            min,
            max ?: throw Util.missingProperty("max", "max", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FacetRange?) {
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to " +
                "write nullable values."
        )
        writer.beginObject()
        writer.name("min")
        stringAdapter.toJson(writer, value_.min)
        writer.name("max")
        stringAdapter.toJson(writer, value_.max)
        writer.endObject()
    }

    /**
     * Capacity 32 is 21 prefix characters, 10 for FacetRange and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("FacetRange")
            .append(')')
    }
}
