/*
 * Converts DisplayOption to and from JSON with Moshi. The adapters for strings and vertical lists
 * are looked up once from the supplied Moshi at construction and reused on every call. fromJson
 * reads an object field by field, matches names against a prebuilt options table and skips
 * unrecognised names. toJson always writes all three names, in a fixed order.
 */
package com.evtetec.api.unison.entity.layout

import com.evtetec.api.unison.raw.Vertical
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DisplayOptionJsonAdapter(moshi: Moshi) : JsonAdapter<DisplayOption>() {
    /**
     * selectName returns a name's position in this list, so the 0, 1 and 2 branches in fromJson
     * must follow the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("queryName",
            "selectedValue",
            "verticals")

    /**
     * A single String adapter is shared by queryName and selectedValue.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "queryName")

    private val verticalsListAdapter: JsonAdapter<List<Vertical>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Vertical::class.java),
            emptySet(), "verticals")

    override fun fromJson(reader: JsonReader): DisplayOption? {
        // A field missing from the input keeps its null start value, so {"queryName":"x"} yields
        // selectedValue and verticals as null.
        var queryName: String? = null
        var selectedValue: String? = null
        var verticals: List<Vertical>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> queryName = stringAdapter.fromJson(reader)
                1 -> selectedValue = stringAdapter.fromJson(reader)
                2 -> verticals = verticalsListAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DisplayOption(
                queryName = queryName,
                selectedValue = selectedValue,
                verticals = verticals
        )
    }

    override fun toJson(writer: JsonWriter, value_: DisplayOption?) {
        // A null value is rejected rather than written; callers who need null output wrap this
        // adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("queryName")
        stringAdapter.toJson(writer, value_.queryName)
        writer.name("selectedValue")
        stringAdapter.toJson(writer, value_.selectedValue)
        writer.name("verticals")
        verticalsListAdapter.toJson(writer, value_.verticals)
        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(35)
        // The result is the fixed text "GeneratedJsonAdapter(DisplayOption)".
        sb.append("GeneratedJsonAdapter(").append("DisplayOption").append(')')
        return sb.toString()
    }
}
