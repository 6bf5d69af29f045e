/*
 * Converts Inline to and from a JSON object with the keys action, title and icon, all handled by
 * one shared string adapter. Unknown keys are skipped, and any absent key leaves its field null.
 * toJson writes the three keys in a fixed order.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON Moshi adapter for Inline
 */
class InlineJsonAdapter(moshi: Moshi) : JsonAdapter<Inline>() {
    /**
     * The index of each name here must match the when branch in fromJson that handles it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action", "title", "icon")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "action"
    )

    override fun fromJson(reader: JsonReader): Inline {
        reader.beginObject()
        var action: String? = null
        var title: String? = null
        var icon: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If a key repeats, the later value overwrites the earlier one.
                0 -> action = stringAdapter.fromJson(reader)
                1 -> title = stringAdapter.fromJson(reader)
                2 -> icon = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A body with none of the keys still yields an Inline with every field null, since none of
        // the keys is required.
        return Inline(action = action, title = title, icon = icon)
    }

    override fun toJson(writer: JsonWriter, value_: Inline?) {
        if (value_ == null) {
            // Null values are refused; callers must use nullSafe() to write null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        this.stringAdapter.toJson(writer, value_.action)
        writer.name("title")
        this.stringAdapter.toJson(writer, value_.title)
        writer.name("icon")
        this.stringAdapter.toJson(writer, value_.icon)
        writer.endObject()
    }

    /**
     * The capacity of 28 is 21 chars of prefix, plus 6 for "Inline", plus 1 for ")".
     */
    override fun toString(): String = StringBuilder(28).append("GeneratedJsonAdapter(")
        .append("Inline").append(')')
        .toString()
}
