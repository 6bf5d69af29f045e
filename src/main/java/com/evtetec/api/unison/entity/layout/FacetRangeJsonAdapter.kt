/*
 * Reads and writes a FacetRange as a JSON object with required "min" and "max" strings. Unlike the
 * other adapters here, it rejects both a JSON null and an absent key. Any range it returns has two
 * non-null bounds.
 */
package com.evtetec.api.unison.entity.layout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class FacetRangeJsonAdapter(moshi:Moshi) : JsonAdapter<FacetRange>() {
    private val options: JsonReader.Options = JsonReader.Options.of("min", "max")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,  emptySet(), "min")

    override fun fromJson(reader: JsonReader): FacetRange {
        var min: String? = null
        var max: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null such as {"min": null} fails here, at the value, before the
                // object is finished.
                0 -> min = stringAdapter.fromJson(reader)?: throw Util.unexpectedNull("min", "min", reader)
                1 -> max = stringAdapter.fromJson(reader)?: throw Util.unexpectedNull("max", "max", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared fails only after the whole object is consumed. For example,
        // {"min":"1"} reaches this line with max still null and throws for max.
        return FacetRange(min?: throw Util.missingProperty("min", "min", reader), max
        ?: throw Util.missingProperty("max", "max", reader))
    }

    override fun toJson(writer: JsonWriter, value: FacetRange?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("min")
        stringAdapter.toJson(writer, value.min)
        writer.name("max")
        stringAdapter.toJson(writer, value.max)
        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter("
                + "FacetRange"
                + ')')
    }
}
