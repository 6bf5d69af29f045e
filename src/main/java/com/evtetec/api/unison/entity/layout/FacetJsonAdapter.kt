/*
 * Reads and writes Facet objects for Moshi, one field per JSON key of the same name. fromJson
 * loops over the object, sends each recognised key to the adapter for its type and skips the rest,
 * then passes every collected value, or null, to the Facet constructor by name. No field is
 * required. toJson emits all eight keys in declaration order and throws on a null Facet.
 */
package com.evtetec.api.unison.entity.layout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class FacetJsonAdapter (moshi: Moshi) : JsonAdapter<Facet>() {
    /**
     * Each name's index is the branch number in fromJson, for example "range" is 6 and
     * "configuration" is 7; changing this order means renumbering those branches.
     */
    private val options = JsonReader.Options.of(
        "id",
        "queryName",
        "text",
        "selectionType",
        "selected",
        "options",
        "range",
        "configuration"
    )

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    /**
     * The boxed Boolean class is requested because Moshi's adapter for primitive boolean refuses
     * JSON null, while the boxed one turns it into null.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaObjectType, emptySet(), "selected")
    /**
     * Element type FacetOption is kept with a parameterized type, so the adapter reads a JSON
     * array element by element.
     */
    private val optionListAdapter = moshi.adapter<List<FacetOption>>(
        Types.newParameterizedType(List::class.java, FacetOption::class.java),
        emptySet(),
        "options"
    )
    private val rangeAdapter = moshi.adapter<FacetRange>(FacetRange::class.java, emptySet(), "range")

    override fun fromJson(reader: JsonReader): Facet {
        reader.beginObject()

        var id: String? = null
        var queryName: String? = null
        var text: String? = null
        var selectionType: String? = null
        var selected: Boolean? = null
        var options: List<FacetOption>? = null
        var range: FacetRange? = null
        var configuration: String? = null

        while (reader.hasNext()) {
            // `this.` is required: the local variable options, a List<FacetOption>?, hides the
            // property here, and the bare name would not be the name table.
            when (reader.selectName(this.options)) {
                0 -> id = stringAdapter.fromJson(reader)
                1 -> queryName = stringAdapter.fromJson(reader)
                2 -> text = stringAdapter.fromJson(reader)
                3 -> selectionType = stringAdapter.fromJson(reader)
                4 -> selected = booleanAdapter.fromJson(reader)
                // A nested options array is decoded through the FacetOption adapter; the elements
                // themselves have no options list.
                5 -> options = optionListAdapter.fromJson(reader)
                6 -> range = rangeAdapter.fromJson(reader)
                7 -> configuration = stringAdapter.fromJson(reader)
                -1 -> {
                    // Skipping both the name and the value keeps the reader in step when the JSON
                    // has keys this class does not model.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return Facet(
            id = id,
            queryName = queryName,
            text = text,
            selectionType = selectionType,
            selected = selected,
            options = options,
            range = range,
            configuration = configuration
        )
    }

    override fun toJson(writer: JsonWriter, value: Facet?) {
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
        // With default writer settings, a null selected, or any other null here, leaves out its
        // key instead of writing null.
        booleanAdapter.toJson(writer, value.selected)
        writer.name("options")
        optionListAdapter.toJson(writer, value.options)
        writer.name("range")
        rangeAdapter.toJson(writer, value.range)
        writer.name("configuration")
        stringAdapter.toJson(writer, value.configuration)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Facet)"
    }
}
