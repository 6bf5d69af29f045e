/*
 * Converts Date objects to and from JSON objects with the keys value, semantics and format.
 * fromJson reads the keys in any order into locals through the options table and skips unknown
 * keys. After the object closes it checks that value was present before building the Date. toJson
 * writes the three keys in a fixed order.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DateJsonAdapter(moshi: Moshi) : JsonAdapter<Date>() {
    /**
     * Order matters here: selectName returns the position in this list, so 0 is value, 1 is
     * semantics and 2 is format in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "value",
        "semantics",
        "format"
    )

    private val valueAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "value")

    /**
     * Shared by semantics and format, which both accept JSON null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "semantics")

    override fun fromJson(reader: JsonReader): Date {
        var value_: String? = null
        var semantics: String? = null
        var format: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for value fails here, while a missing key is caught after
                    // the loop.
                    value_ = valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "value__",
                        "value",
                        reader
                    )
                }
                1 -> {
                    semantics = stringAdapter.fromJson(reader)
                }
                2 -> {
                    format = stringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Input such as {"semantics": "x"} throws here, since value is required even though the
        // other two keys may be absent.
        if (value_ == null) throw Util.missingProperty("value__", "value", reader)
        return Date(
            value_,
            semantics,
            format
        )
    }

    override fun toJson(writer: JsonWriter, value_: Date?) {
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to " +
                "write nullable values."
        )
        writer.beginObject()
        writer.name("value")
        valueAdapter.toJson(writer, value_.value)
        writer.name("semantics")
        stringAdapter.toJson(writer, value_.semantics)
        writer.name("format")
        stringAdapter.toJson(writer, value_.format)
        writer.endObject()
    }

    /**
     * Capacity 26 is exactly the result length: 21 characters of prefix, 4 for Date and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Date").append(')')
    }
}
