/*
 * Converts Crop to and from JSON: fromJson reads name and url in one pass and builds the Crop
 * after the object ends, and toJson writes both names back.
 */
package com.evtetec.api.commerce.model.module

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes Crop. Every field is optional and may be null; unknown names are skipped.
 */
internal class CropJsonAdapter(moshi: Moshi) : JsonAdapter<Crop>() {
    /**
     * selectName returns 0 for name and 1 for url, the values the when branches test.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "url")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): Crop {
        var name: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key repeated in the object keeps its last value.
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader)
                1 -> url = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Crop(
                name = name,
                url = url
        )
    }

    override fun toJson(writer: JsonWriter, value_: Crop?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both names are always written; with Moshi's default writer a null value drops its name
        // from the output.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    override fun toString(): String {
        // 26 = 21 prefix characters + 4 for Crop + 1 for the parenthesis.
        return buildString(26) { append("GeneratedJsonAdapter(").append("Crop").append(')') }
    }
}
