/*
 * Reads and writes Size as a JSON object with width and height keys. Both go through one nullable
 * Int adapter, so either may be absent or null, and fromJson raises no missing-field error.
 * Unknown keys are skipped.
 */
package com.evtetec.api.unison.raw.issue

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SizeJsonAdapter(moshi: Moshi) : JsonAdapter<Size>() {

    private val options: JsonReader.Options = JsonReader.Options.of("width", "height")

    /**
     * Uses the boxed Int type, matching the JsonAdapter<Int?> declaration, and the one instance
     * serves both width and height.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "width")

    override fun fromJson(reader: JsonReader): Size? {
        var width: Int? = null
        var height: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    width = intAdapter.fromJson(reader)
                }
                1 -> {
                    height = intAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // {"width": 4} gives Size(4, null), and {} gives Size(null, null).
        return Size(width, height)
    }

    override fun toJson(writer: JsonWriter, value_: Size?) {
        // Null input throws before beginObject, so nothing partial reaches the writer.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("width")
        intAdapter.toJson(writer, value_.width)
        writer.name("height")
        intAdapter.toJson(writer, value_.height)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Size)"
    }
}
