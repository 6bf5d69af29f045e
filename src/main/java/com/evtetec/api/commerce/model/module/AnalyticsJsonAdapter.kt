/*
 * Converts Analytics to and from JSON: fromJson reads names in one pass and builds the value only
 * after the object ends.
 */
package com.evtetec.api.commerce.model.module

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes Analytics. Every field is optional and may be null; unknown names are skipped.
 */
internal class AnalyticsJsonAdapter(moshi: Moshi) : JsonAdapter<Analytics>() {
    /**
     * selectName returns a position in this list, so branch 0 in fromJson stands for pageName and
     * must stay in step with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pageName")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "pageName")

    override fun fromJson(reader: JsonReader): Analytics {
        var pageName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unmatched name stays unread and yields -1, so that branch skips the name before
            // its value; a repeated pageName overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> pageName = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Analytics(
                pageName = pageName
        )
    }

    override fun toJson(writer: JsonWriter, value_: Analytics?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pageName")
        stringAdapter.toJson(writer, value_.pageName)
        writer.endObject()
    }

    override fun toString(): String {
        // 31 is the exact length built: 21 characters of prefix, 9 for Analytics and 1 for the
        // closing parenthesis.
        return buildString(31) { append("GeneratedJsonAdapter(").append("Analytics").append(')') }
    }
}
