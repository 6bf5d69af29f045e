/*
 * Reads and writes Paragraph as JSON with Moshi: fromJson collects text and colorStyle in any key
 * order and then builds the value, failing if text was null or never seen, while toJson always
 * writes both keys.
 */
package com.evtetec.api.unison.raw.elections.liveactivity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ParagraphJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Paragraph>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text", "colorStyle")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "text")

    /**
     * colorStyle is optional, so a JSON null or a missing key both leave it null.
     */
    private val colorStyleAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "colorStyle")

    override fun fromJson(reader: JsonReader): Paragraph {
        var text: String? = null
        var colorStyle: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for text fails at once, while a missing text key fails
                // only after endObject.
                0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                        "text", reader)
                1 -> colorStyle = colorStyleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the reader positioned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Paragraph(
            text = text ?: throw Util.missingProperty("text", "text", reader),
            colorStyle = colorStyle
        )
    }

    override fun toJson(writer: JsonWriter, value_: Paragraph?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("colorStyle")
        colorStyleAdapter.toJson(writer, value_.colorStyle)
        writer.endObject()
    }

    /**
     * 31 is the exact length of the result: 21 for the prefix, 9 for Paragraph and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("Paragraph").append(')')
    }
}
