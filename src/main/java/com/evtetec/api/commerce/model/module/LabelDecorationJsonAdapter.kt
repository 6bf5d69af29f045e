/*
 * Converts LabelDecoration to and from a JSON object with five keys. Two child adapters are
 * reused: an int adapter for start and length, and a String adapter for url, style and value.
 * fromJson collects the keys in any order and skips unknown ones. It then builds the object,
 * requiring the two ints and leaving absent strings null. toJson writes all five keys in a fixed
 * order.
 */
package com.evtetec.api.commerce.model.module

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LabelDecorationJsonAdapter(moshi: Moshi) : JsonAdapter<LabelDecoration>() {

    private val options = JsonReader.Options.of("start", "length", "url", "style", "value")
    /**
     * Uses the primitive int type, which matches the non-null Int properties.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "start")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "url")


    override fun fromJson(reader: JsonReader): LabelDecoration {
        reader.beginObject()
        var start: Int? = null
        var length: Int? = null
        var url: String? = null
        var style: String? = null
        var value: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> start =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "start", reader)
                1 -> length =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("length", "length", reader)
                // The three string fields accept null and need no presence check, so an absent
                // value and a null value both reach the constructor as null.
                2 -> url = stringAdapter.fromJson(reader)
                3 -> style = stringAdapter.fromJson(reader)
                4 -> value = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence of start and length is checked only after the whole object is read; if both are
        // absent, the error names start.
        return LabelDecoration(
            start ?: throw Util.missingProperty("start", "start", reader),
            length ?: throw Util.missingProperty("length", "length", reader),
            url,
            style,
            value
        )
    }

    override fun toJson(writer: JsonWriter, value_: LabelDecoration?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("start")
        intAdapter.toJson(writer, value_.start)
        writer.name("length")
        intAdapter.toJson(writer, value_.length)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("style")
        stringAdapter.toJson(writer, value_.style)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(37) { append("GeneratedJsonAdapter(").append("LabelDecoration").append(')') }
    }
}
