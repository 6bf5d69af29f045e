/*
 * Reads and writes a SourceConfigManagement as a JSON object holding one required string, "url";
 * any other keys are skipped while reading.
 */
package com.evtetec.softwarelicense.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SourceConfigManagementJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SourceConfigManagement>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val urlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            setOf(), "url")

    override fun fromJson(reader: JsonReader): SourceConfigManagement {
        var url: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A url that is present but null fails here; a url that never appears fails at
                // construction below with a missing-property error.
                0 -> url = urlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well leaves the reader positioned at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SourceConfigManagement(
            url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    /**
     * Throws on a null value instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: SourceConfigManagement?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        urlAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    override fun toString(): String {
        // 44 is the label length: 21 prefix characters, 22 for SourceConfigManagement and the
        // closing parenthesis.
        return StringBuilder(44)
            .append("GeneratedJsonAdapter(").append("SourceConfigManagement").append(')')
            .toString()
    }
}
