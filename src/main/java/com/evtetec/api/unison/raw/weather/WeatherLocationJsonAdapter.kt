/*
 * Reads and writes a WeatherLocation as a JSON object with two required string fields, name and
 * zipcode. fromJson matches keys against a fixed options table and passes each value to one shared
 * String adapter. toJson writes the same two keys, in fixed order, through that adapter.
 */
package com.evtetec.api.unison.raw.weather

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class WeatherLocationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WeatherLocation>() {
    /**
     * selectName returns an index into this list, so 0 means name and 1 means zipcode; the when
     * branches in fromJson must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "zipcode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "name")

    /**
     * 37 is the exact length of the result, GeneratedJsonAdapter(WeatherLocation).
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("WeatherLocation").append(')')
    }

    override fun fromJson(reader: JsonReader): WeatherLocation {
        reader.beginObject()
        var name: String? = null
        var zipcode: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a JSON null fails here, while a key that never appears fails
                // later in missingProperty; a repeated key keeps its last value.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                1 -> zipcode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zipcode",
                    "zipcode", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WeatherLocation(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            zipcode = zipcode ?: throw Util.missingProperty("zipcode", "zipcode", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: WeatherLocation?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("zipcode")
        stringAdapter.toJson(writer, value.zipcode)
        writer.endObject()
    }
}
