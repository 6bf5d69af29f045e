/*
 * Converts FacetOption objects to and from JSON in the same way as the Facet adapter, with
 * selectedRange in place of a nested options list. fromJson accepts the eight keys in any order
 * and skips unknown ones. Absent or null keys stay null, so missing data never makes it fail.
 * toJson writes all eight keys in table order.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FacetOptionJsonAdapter(moshi: Moshi) : JsonAdapter<FacetOption>() {
    /**
     * Positions map to the when branches: 5 is range and 6 is selectedRange, and both are read
     * with the same range adapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "queryName",
        "text",
        "selectionType",
        "selected",
        "range",
        "selectedRange",
        "configuration"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * The boxed Boolean type lets selected be read as null from a JSON null.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
        "selected")

    /**
     * Serves both range and selectedRange through the FacetRange adapter, so a range object that
     * is present still needs min and max.
     */
    private val rangeAdapter: JsonAdapter<FacetRange?> = moshi.adapter(FacetRange::class.java, emptySet(),
        "range")

    override fun fromJson(reader: JsonReader): FacetOption {
        var id: String? = null
        var queryName: String? = null
        var text: String? = null
        var selectionType: String? = null
        var selected: Boolean? = null
        var range: FacetRange? = null
        var selectedRange: FacetRange? = null
        var configuration: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key repeated in the input keeps its last value, since each branch simply
            // overwrites its local.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader)
                1 -> queryName = stringAdapter.fromJson(reader)
                2 -> text = stringAdapter.fromJson(reader)
                3 -> selectionType = stringAdapter.fromJson(reader)
                4 -> selected = booleanAdapter.fromJson(reader)
                5 -> range = rangeAdapter.fromJson(reader)
                6 -> selectedRange = rangeAdapter.fromJson(reader)
                7 -> configuration = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return FacetOption(
            id,
            queryName,
            text,
            selectionType,
            selected,
            range,
            selectedRange,
            configuration
        )
    }

    override fun toJson(writer: JsonWriter, value_: FacetOption?) {
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() " +
                "to write nullable values."
        )
        // Whether null fields are written as null or left out depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("queryName")
        stringAdapter.toJson(writer, value_.queryName)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("selectionType")
        stringAdapter.toJson(writer, value_.selectionType)
        writer.name("selected")
        booleanAdapter.toJson(writer, value_.selected)
        writer.name("range")
        rangeAdapter.toJson(writer, value_.range)
        writer.name("selectedRange")
        rangeAdapter.toJson(writer, value_.selectedRange)
        writer.name("configuration")
        stringAdapter.toJson(writer, value_.configuration)
        writer.endObject()
    }

    /**
     * Capacity 33 is exactly the result length: 21 prefix characters, 11 for FacetOption and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("FacetOption")
            .append(')')
    }
}
