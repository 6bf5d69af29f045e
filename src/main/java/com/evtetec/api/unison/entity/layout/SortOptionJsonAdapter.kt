/*
 * Maps a SortOption to and from a JSON object with optional "text" and "value" strings. One shared
 * string adapter reads and writes both, and missing keys leave the fields null.
 */
package com.evtetec.api.unison.entity.layout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SortOptionJsonAdapter(moshi:Moshi) : JsonAdapter<SortOption>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text", "value")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")

    override fun fromJson(reader: JsonReader): SortOption {
        var text: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys are matched by position in options: 0 is "text" and 1 is "value". Anything else
            // gives -1 and is skipped together with its value, even a nested object.
            when (reader.selectName(options)) {
                0 -> text = stringAdapter.fromJson(reader)
                1 -> value = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SortOption(text, value)
    }

    override fun toJson(writer: JsonWriter, value: SortOption?) {
        // A null SortOption is refused here. To serialize one, callers wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter("
                + "SortOption"
                + ')')
    }
}
