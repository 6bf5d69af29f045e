/*
 * Reads and writes a SuggestedTerm as a JSON object with the keys "label" and "term", both handled
 * by one shared String? adapter. Neither property has a default, so fromJson needs no mask or
 * reflection: it always calls the constructor directly and leaves any missing key null. toJson
 * writes both keys in that order.
 */
package com.evtetec.api.unison.raw.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "RedundantVisibilityModifier", "LocalVariableName",
    "RedundantModalityModifier", "RedundantUnitReturnType",
    "SpellCheckingInspection")
public class SuggestedTermJsonAdapter(moshi: Moshi) : JsonAdapter<SuggestedTerm>() {
    private val options: JsonReader.Options = JsonReader.Options.of("label", "term")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "label")

    public override fun fromJson(reader: JsonReader): SuggestedTerm {
        var label: String? = null
        var term: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key yields -1 and is skipped, and a repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> label = stringAdapter.fromJson(reader)
                1 -> term = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} yields SuggestedTerm(null, null).
        return SuggestedTerm(
            label = label,
            term = term
        )
    }

    /**
     * As with the other adapters here, a null value throws instead of being written as JSON null.
     */
    public override fun toJson(writer: JsonWriter, value_: SuggestedTerm?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("term")
        stringAdapter.toJson(writer, value_.term)
        writer.endObject()
    }

    /**
     * 35 equals the length of "GeneratedJsonAdapter(SuggestedTerm)".
     */
    public override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("SuggestedTerm").append(')') }
}
