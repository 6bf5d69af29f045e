/*
 * Converts a FacetOption to and from a JSON object with seven keys. fromJson walks the object once
 * and matches each key by its index in the options table. It sends each value to one of three
 * delegate adapters held as fields. toJson writes the same seven keys back in a fixed order. Every
 * field is nullable, so an absent key leaves its field null.
 */
package com.evtetec.api.unison.entity.layout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class FacetOptionJsonAdapter(moshi:Moshi) : JsonAdapter<FacetOption>() {
    /**
     * Order matters here. selectName returns a key's position in this list, and the when branches
     * in fromJson rely on it, so inserting a key shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "queryName", "text", "selectionType", 
        "selected", "range", "configuration")
    /**
     * One string adapter is shared by id, queryName, text, selectionType and configuration.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")
    /**
     * The boxed Boolean type is requested so that a missing or null "selected" can stay null
     * rather than becoming false.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "selected")
    private val rangeAdapter: JsonAdapter<FacetRange?> = moshi.adapter(FacetRange::class.java,
        emptySet(), "range")

    override fun fromJson(reader: JsonReader): FacetOption {
        var id: String? = null
        var queryName: String? = null
        var text: String? = null
        var selectionType: String? = null
        var selected: Boolean? = null
        var range: FacetRange? = null
        var configuration: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key is repeated in the JSON, it is read each time and the last value wins.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                1 -> queryName = stringAdapter.fromJson(reader)
                2 -> text = stringAdapter.fromJson(reader)
                3 -> selectionType = stringAdapter.fromJson(reader)
                4 -> selected = booleanAdapter.fromJson(reader)
                5 -> range = rangeAdapter.fromJson(reader)
                6 -> configuration = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FacetOption(id, queryName, text, selectionType, selected, range, configuration)
    }

    override fun toJson(writer: JsonWriter, value: FacetOption?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("queryName")
        stringAdapter.toJson(writer, value.queryName)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("selectionType")
        stringAdapter.toJson(writer, value.selectionType)
        writer.name("selected")
        booleanAdapter.toJson(writer, value.selected)
        writer.name("range")
        rangeAdapter.toJson(writer, value.range)
        writer.name("configuration")
        stringAdapter.toJson(writer, value.configuration)
        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter("
                + "FacetOption"
                + ')')
    }
}
