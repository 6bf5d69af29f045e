/*
 * Converts Facet objects to and from JSON. fromJson collects the eight keys in any order into
 * locals and treats every field as optional. An absent key or a JSON null leaves that field null,
 * so missing data never makes it throw. Nested options and range go to the adapters the Moshi
 * instance supplies for FacetOption and FacetRange. toJson writes the keys in the order of the
 * options table.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class FacetJsonAdapter(moshi: Moshi) : JsonAdapter<Facet>() {
    /**
     * Positions here must match the when branches in fromJson: for example, 5 maps to options and
     * 6 maps to range.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "queryName",
        "text",
        "selectionType",
        "selected",
        "options",
        "range",
        "configuration"
    )

    /**
     * Reused for id, queryName, text, selectionType and configuration.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * javaObjectType asks for the boxed Boolean, so a JSON null is read as null instead of failing
     * as a primitive would.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
        "selected")

    /**
     * Built from the parameterized type List<FacetOption> so that Moshi reads each element through
     * the FacetOption adapter.
     */
    private val listAdapter: JsonAdapter<List<FacetOption>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FacetOption::class.java),
            emptySet(), "options")

    private val rangeAdapter: JsonAdapter<FacetRange?> = moshi.adapter(FacetRange::class.java, emptySet(),
        "range")

    override fun fromJson(reader: JsonReader): Facet {
        var id: String? = null
        var queryName: String? = null
        var text: String? = null
        var selectionType: String? = null
        var selected: Boolean? = null
        // A local named options would shadow the key table that selectName uses in the loop.
        var facetOptions: List<FacetOption>? = null
        var range: FacetRange? = null
        var configuration: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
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
                5 -> facetOptions = listAdapter.fromJson(reader)
                6 -> range = rangeAdapter.fromJson(reader)
                7 -> configuration = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Facet(
            id,
            queryName,
            text,
            selectionType,
            selected,
            facetOptions,
            range,
            configuration
        )
    }

    override fun toJson(writer: JsonWriter, value_: Facet?) {
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() " +
                "to write nullable values.")
        // Whether null fields appear as key: null or are left out depends on the writer's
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
        writer.name("options")
        listAdapter.toJson(writer, value_.options)
        writer.name("range")
        rangeAdapter.toJson(writer, value_.range)
        writer.name("configuration")
        stringAdapter.toJson(writer, value_.configuration)
        writer.endObject()
    }

    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Facet")
            .append(')')
    }
}
