/*
 * Moshi adapter that reads and writes Show as a JSON object with the required string keys "id" and
 * "title". One String adapter serves both fields. Reading skips unknown keys, throws
 * unexpectedNull as soon as either value is JSON null, and throws missingProperty after the object
 * ends if either key was never seen. Writing refuses a null Show and emits id, then title.
 */
package com.evtetec.abcnews.entity.shows.api.unison

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ShowJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Show>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "title")

    /**
     * Although created with the name "id", this adapter also reads and writes title.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    override fun fromJson(reader: JsonReader): Show {
        var id: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is "id", 1 is "title" and -1 is any other key, whose name and value are both
            // skipped.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"id":"a"} reads without error until this point, and then throws
        // missingProperty for "title".
        return Show(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Show?) {
        if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    /**
     * 26 is only the initial capacity of the string builder.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Show").append(')')
    }
}
