/*
 * Converts a ViewOption to and from a JSON object with three optional strings and an optional
 * "verticals" array. fromJson reads keys in any order. It routes the strings through one shared
 * adapter and the array through a list adapter built for Vertical elements. It builds the
 * ViewOption once the object closes. toJson writes all four keys in declaration order.
 */
package com.evtetec.api.unison.entity.layout

import com.evtetec.api.unison.raw.Vertical
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class ViewOptionJsonAdapter(moshi:Moshi) : JsonAdapter<ViewOption>() {
    /**
     * Indexes 0 to 3 here line up with the when branches in fromJson, so "verticals" is 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "queryName", "selectedValue", "verticals")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "title")
    private val verticalsAdapter: JsonAdapter<List<Vertical>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java,
        Vertical::class.java), emptySet(), "verticals")

    override fun fromJson(reader: JsonReader): ViewOption {
        var title: String? = null
        var queryName: String? = null
        var selectedValue: String? = null
        var verticals: List<Vertical>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader)
                1 -> queryName = stringAdapter.fromJson(reader)
                2 -> selectedValue = stringAdapter.fromJson(reader)
                // A missing key leaves verticals null, whereas an empty array yields an empty
                // list, so callers may see either.
                3 -> verticals = verticalsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, so an unknown nested object or array is
                    // passed over in one step.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ViewOption(title, queryName, selectedValue, verticals)
    }

    override fun toJson(writer: JsonWriter, value: ViewOption?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("queryName")
        stringAdapter.toJson(writer, value.queryName)
        writer.name("selectedValue")
        stringAdapter.toJson(writer, value.selectedValue)
        writer.name("verticals")
        verticalsAdapter.toJson(writer, value.verticals)
        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter("
                + "ViewOption"
                + ')')
    }
}
