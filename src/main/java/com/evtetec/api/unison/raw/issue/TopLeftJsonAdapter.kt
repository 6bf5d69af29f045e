/*
 * Converts TopLeft to and from a JSON object with x and y keys. A single nullable Int adapter
 * handles both coordinates, so absent or null values become null rather than errors. Keys outside
 * options are skipped along with their values.
 */
package com.evtetec.api.unison.raw.issue

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TopLeftJsonAdapter(moshi: Moshi) : JsonAdapter<TopLeft>() {

    private val options: JsonReader.Options = JsonReader.Options.of("x", "y")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "x")

    override fun fromJson(reader: JsonReader): TopLeft? {
        var x: Int? = null
        var y: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // 0 means x and 1 means y, and a repeated key overwrites the earlier coordinate.
            when (reader.selectName(options)) {
                0 -> {
                    x = intAdapter.fromJson(reader)
                }
                1 -> {
                    y = intAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {"y": 7, "z": 1} gives TopLeft(x = null, y = 7), with the z entry skipped.
        return TopLeft(
                x = x,
            y = y
            )
    }

    override fun toJson(writer: JsonWriter, value_: TopLeft?) {
        // Null input throws before beginObject, so nothing partial reaches the writer.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("x")
        intAdapter.toJson(writer, value_.x)
        writer.name("y")
        intAdapter.toJson(writer, value_.y)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TopLeft)"
    }
}
