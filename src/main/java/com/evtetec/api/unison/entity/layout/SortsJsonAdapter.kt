/*
 * Converts Sorts to and from JSON. The "queryName" string is read directly. The "verticals" array
 * goes to a list adapter that Moshi resolves from the SortOption element type, so each element is
 * parsed by whatever adapter Moshi holds for SortOption. Either key may be missing and then stays
 * null.
 */
package com.evtetec.api.unison.entity.layout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class SortsJsonAdapter(moshi:Moshi) : JsonAdapter<Sorts>() {
    private val options: JsonReader.Options = JsonReader.Options.of("queryName", "verticals")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "queryName")
    /**
     * Types.newParameterizedType builds the List<SortOption> type at runtime, because a class
     * literal alone cannot carry the element type.
     */
    private val sortOptionsAdapter: JsonAdapter<List<SortOption>?> = moshi.adapter(Types.newParameterizedType(List::class.java, SortOption::class.java), emptySet(), "verticals")

    override fun fromJson(reader: JsonReader): Sorts {
        var queryName: String? = null
        var verticals: List<SortOption>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> queryName = stringAdapter.fromJson(reader)
                1 -> verticals = sortOptionsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Sorts(queryName, verticals)
    }

    /**
     * Both keys are always written. With a writer that does not serialize nulls, a null queryName
     * or verticals drops its key from the output.
     */
    override fun toJson(writer: JsonWriter, value: Sorts?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("queryName")
        stringAdapter.toJson(writer, value.queryName)
        writer.name("verticals")
        sortOptionsAdapter.toJson(writer, value.verticals)
        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter("
                + "Sorts"
                + ')')
    }
}
