/*
 * Reads and writes DateComponentData as a JSON object with five optional keys. Every property is
 * nullable and none has a default. fromJson therefore just collects whatever keys appear and calls
 * the constructor, with no mask or reflection. Absent keys and JSON nulls both become null.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.Content
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * com.evtetec.api.unison.component.DateComponentDataJsonAdapter
 *
 * Auto-generated JsonAdapter by Moshi for use in conjunction with [DateComponentData]
 *
 */
public class DateComponentDataJsonAdapter(moshi: Moshi) : JsonAdapter<DateComponentData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "content", "value",
            "semantics", "format")

    /**
     * One nullable String adapter is shared by id, value, semantics and format.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "id")

    private val contentAdapter: JsonAdapter<Content?> = moshi.adapter<Content?>(Content::class.java,
            emptySet(), "content")

    public override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("DateComponentData").append(')') }

    public override fun fromJson(reader: JsonReader): DateComponentData {
        var id: String? = null
        var content: Content? = null
        var value: String? = null
        var semantics: String? = null
        var format: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key repeated in the input is read again, and the last value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes nested objects and arrays whole, so unknown structured
                    // values do not unbalance the reader.
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader)
                1 -> content = contentAdapter.fromJson(reader)
                2 -> value = stringAdapter.fromJson(reader)
                3 -> semantics = stringAdapter.fromJson(reader)
                4 -> format = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // No required-field checks are needed, because every parameter accepts null.
        return DateComponentData(
            id = id,
            content = content,
            value = value,
            semantics = semantics,
            format = format
        )
    }

    public override fun toJson(writer: JsonWriter, value_: DateComponentData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Writes all five names in option order. For a null property, the writer's serializeNulls
        // setting decides whether the pair appears.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("content")
        contentAdapter.toJson(writer, value_.content)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.name("semantics")
        stringAdapter.toJson(writer, value_.semantics)
        writer.name("format")
        stringAdapter.toJson(writer, value_.format)
        writer.endObject()
    }
}
