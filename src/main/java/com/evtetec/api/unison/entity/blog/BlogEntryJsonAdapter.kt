/*
 * Reads and writes BlogEntry JSON objects with the keys "id", "title" and "metadata", passing each
 * value to the adapter Moshi supplies for its type. fromJson accepts the keys in any order, keeps
 * the last value of a repeated key and ignores unknown keys. The id and metadata must be present
 * and non-null, while the title may be absent or null. toJson always writes all three keys,
 * including title when it is null.
 */
package com.evtetec.api.unison.entity.blog

import com.evtetec.api.unison.raw.Metadata
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BlogEntryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BlogEntry>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "title", "metadata")

    private val idAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "id")

    private val titleAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "title")

    private val metadataAdapter: JsonAdapter<Metadata> =
            moshi.adapter<Metadata>(Metadata::class.java, emptySet(), "metadata")

    override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter(").append("BlogEntry").append(')') }

    override fun fromJson(reader: JsonReader): BlogEntry {
        var id: String? = null
        var title: String? = null
        var metadata: Metadata? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("id", "id", reader)
                // Unlike id and metadata, the title gets no null check: whatever the adapter
                // returns is stored as it is, and an absent title leaves the variable null.
                1 -> title = titleAdapter.fromJson(reader)
                2 -> metadata = metadataAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("metadata", "metadata", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":"7","metadata":{...}} with no title yields BlogEntry("7", null,
        // metadata); leaving out "id" throws missingProperty instead.
        return BlogEntry(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title,
            metadata = metadata ?: throw Util.missingProperty("metadata",
                    "metadata", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BlogEntry?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap " +
                  "in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("metadata")
        metadataAdapter.toJson(writer, value.metadata)
        writer.endObject()
    }
}
