/*
 * Converts PodcastShow to and from a JSON object with string fields "id" and "title". Reading
 * loops over the object's keys, matches each against the option table, and keeps the values in
 * local variables. The show is built only after the whole object is consumed. Writing emits both
 * fields in fixed order through the same shared string adapter.
 */
package com.evtetec.api.unison.entity.podcast

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PodcastShowJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PodcastShow>() {
    /**
     * The position of each name in this table is the index that selectName returns, so 0 means id
     * and 1 means title; reordering it requires reordering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title")

    /**
     * One String adapter is reused for both id and title, since both are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "id")

    override fun fromJson(reader: JsonReader): PodcastShow {
        var id: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A duplicate key overwrites the earlier value, so the last one wins. An explicit JSON
            // null for either field fails at once instead of being stored.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that was absent from the object leaves its local variable null and fails here,
        // after endObject. The id check runs first, so it is reported when both keys are missing.
        return PodcastShow(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    /**
     * A null value is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: PodcastShow?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    /**
     * The capacity of 33 is exactly 21 + 11 + 1 characters, the lengths of the three appended
     * pieces.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("PodcastShow").append(')')
    }
}
