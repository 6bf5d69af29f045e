/*
 * Moves Dates between JSON and Kotlin with Moshi: three optional string fields and a required
 * format. One String adapter reads and writes startDate, endDate and semantics, a second handles
 * format, and unknown keys are skipped.
 */
package com.evtetec.abcnews.cfa.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class DatesJsonAdapter(moshi: Moshi) : JsonAdapter<Dates>() {
    private val options: JsonReader.Options = JsonReader.Options.of("startDate", "endDate", "semantics", "format")
    /**
     * Serves all three nullable fields, not only startDate, since they share the String type.
     */
    private val startDateAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "startDate")
    private val formatAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "format")

    override fun toString(): String {
        return "GeneratedJsonAdapter(Dates)"
    }

    override fun fromJson(reader: JsonReader): Dates {
        var startDate: String? = null
        var endDate: String? = null
        var semantics: String? = null
        var format: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // startDate, endDate and semantics treat a JSON null and an absent key alike as
                // null. An explicit null format throws unexpectedNull.
                0 -> startDate = this.startDateAdapter.fromJson(reader)
                1 -> endDate = this.startDateAdapter.fromJson(reader)
                2 -> semantics = this.startDateAdapter.fromJson(reader)
                3 -> format = this.formatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("format", "format", reader)
            }
        }
        reader.endObject()
        // A missing format key ends in missingProperty, so {"startDate":"x"} fails, while
        // {"format":"f"} gives a Dates with three nulls.
        return Dates(
                startDate = startDate,
                endDate = endDate,
                semantics = semantics,
                format = format ?: throw Util.missingProperty("format", "format", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Dates?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("startDate")
        startDateAdapter.toJson(writer, value.startDate)
        writer.name("endDate")
        startDateAdapter.toJson(writer, value.endDate)
        writer.name("semantics")
        startDateAdapter.toJson(writer, value.semantics)
        writer.name("format")
        formatAdapter.toJson(writer, value.format)
        writer.endObject()
    }
}
