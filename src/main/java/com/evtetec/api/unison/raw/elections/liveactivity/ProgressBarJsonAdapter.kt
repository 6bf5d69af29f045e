/*
 * Maps ProgressBar to and from JSON with Moshi: fromJson requires total and current and accepts
 * colorStyle as null or absent, while toJson always writes all three keys.
 */
package com.evtetec.api.unison.raw.elections.liveactivity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProgressBarJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProgressBar>() {
    private val options: JsonReader.Options = JsonReader.Options.of("total", "current",
        "colorStyle")

    /**
     * A single primitive Int adapter serves both total and current, and the non-null assertion
     * holds because Int always has a primitive class.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
        emptySet(), "total")

    private val colorStyleAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "colorStyle")

    override fun fromJson(reader: JsonReader): ProgressBar {
        // Boxed locals let null stand for a key not yet seen, which a primitive Int could not
        // express.
        var total: Int? = null
        var current: Int? = null
        var colorStyle: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total",
                        "total", reader)
                1 -> current = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("current",
                        "current", reader)
                // colorStyle needs no check because the field is nullable.
                2 -> colorStyle = colorStyleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are reported in parameter order, so an object that lacks both counts fails
        // on total.
        return ProgressBar(
            total = total ?: throw Util.missingProperty("total", "total", reader),
            current = current ?: throw Util.missingProperty("current", "current", reader),
            colorStyle = colorStyle
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProgressBar?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        intAdapter.toJson(writer, value_.total)
        writer.name("current")
        intAdapter.toJson(writer, value_.current)
        writer.name("colorStyle")
        colorStyleAdapter.toJson(writer, value_.colorStyle)
        writer.endObject()
    }

    /**
     * 33 is the exact length of the result: 21 for the prefix, 11 for ProgressBar and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ProgressBar").append(')')
    }
}
