/*
 * Reads and writes a JSON object with four string members as a LocationResponse. fromJson makes
 * one pass over the object and matches each name to an index in the options table. It keeps each
 * value in a local and checks, after the object closes, that all four were seen. toJson writes the
 * same four names in a fixed order through one shared string adapter.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * <p>
 * JsonAdapter is responsible for transforming json string into pojo which is `LocationResponse`
 * </p>
 */
class LocationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LocationResponse>() {
    /**
     * The index order here must match the when branches in fromJson: city is 0, stateAbbrev 1,
     * stateFull 2, zipcode 3.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("city", "stateAbbrev", "stateFull",
                    "zipcode")

    /**
     * One adapter serves all four fields; "city" only labels the property in error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "city")

    override fun fromJson(reader: JsonReader): LocationResponse {
        reader.beginObject()
        var city: String? = null
        var stateAbbrev: String? = null
        var stateFull: String? = null
        var zipcode: String? = null
        while (reader.hasNext()) {
            // selectName returns -1 for any name not in options. A repeated key overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here at once, naming the property and reader
                    // path, instead of reaching the missing-property check.
                    city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city",
                            "city", reader)
                }
                1 -> {
                    stateAbbrev = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "stateAbbrev", "stateAbbrev", reader)
                }
                2 -> {
                    stateFull = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "stateFull", "stateFull", reader)
                }
                3 -> {
                    zipcode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zipcode",
                            "zipcode", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null, so construction fails with
        // missingProperty. For example, an object with only city and zipcode throws for
        // stateAbbrev first.
        return LocationResponse(
                city = city ?: throw Util.missingProperty("city", "city", reader),
                stateAbbrev = stateAbbrev ?: throw Util.missingProperty("stateAbbrev",
                        "stateAbbrev", reader),
                stateFull = stateFull ?: throw Util.missingProperty("stateFull", "stateFull",
                        reader),
                zipcode = zipcode ?: throw Util.missingProperty("zipcode", "zipcode", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LocationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("stateAbbrev")
        stringAdapter.toJson(writer, value_.stateAbbrev)
        writer.name("stateFull")
        stringAdapter.toJson(writer, value_.stateFull)
        writer.name("zipcode")
        stringAdapter.toJson(writer, value_.zipcode)
        writer.endObject()
    }

    /**
     * Capacity 38 is the exact result length: a 21-character prefix, 16 characters for the type
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = StringBuilder(38)
            .append("GeneratedJsonAdapter(")
            .append("LocationResponse")
            .append(')')
            .toString()
}
