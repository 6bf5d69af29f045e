/*
 * Converts FormattedTextSpanStyle to and from a JSON object with start, length and style keys.
 * Reading fills three nullable locals and builds the value after the object closes, and writing
 * emits all three keys in a fixed order.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FormattedTextSpanStyleJsonAdapter(moshi: Moshi) : JsonAdapter<FormattedTextSpanStyle>() {
    /**
     * The position of each name in this list is the number selectName returns, so the when
     * branches in fromJson must keep this same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("start", "length", "style")
    /**
     * One nullable Int adapter is reused for both start and length.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "start")
    private val styleAdapter: JsonAdapter<TextStyle2?> = moshi.adapter<TextStyle2?>(TextStyle2::class.java, emptySet(), "style")

    override fun fromJson(reader: JsonReader): FormattedTextSpanStyle {
        var start: Int? = null
        var length: Int? = null
        var style: TextStyle2? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Every field is optional here, so a missing key or a JSON null leaves the local null,
            // and a repeated key keeps its last value.
            when (reader.selectName(this.options)) {
                0 -> start = this.intAdapter.fromJson(reader)
                1 -> length = this.intAdapter.fromJson(reader)
                2 -> style = this.styleAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FormattedTextSpanStyle(start, length, style)
    }

    override fun toJson(writer: JsonWriter, value_: FormattedTextSpanStyle?) {
        // Only non-null values can be written, and each key is written even when its value is
        // null, leaving null handling to the delegate adapter.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("start")
        intAdapter.toJson(writer, value_.start)
        writer.name("length")
        intAdapter.toJson(writer, value_.length)
        writer.name("style")
        styleAdapter.toJson(writer, value_.style)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FormattedTextSpanStyle)"
}
