/*
 * Maps Blog to and from JSON objects with the keys "id", "title" and "metadata", each value
 * handled by an adapter Moshi supplies for its type. Reading walks the object once, matches keys
 * by index and skips unknown ones. It builds the Blog only after endObject, so a missing or null
 * id or metadata throws while the title stays optional. Writing emits the three keys in a fixed
 * order.
 */
package com.evtetec.api.unison.entity.blog

import com.evtetec.api.unison.raw.Metadata
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BlogJsonAdapter(moshi: Moshi) : JsonAdapter<Blog>() {

    /**
     * The indices follow this order: 0 for id, 1 for title and 2 for metadata, so reordering the
     * names means changing the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "metadata")

    private val idAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")

    private val titleAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "title")

    private val metadataAdapter: JsonAdapter<Metadata> = moshi.adapter<Metadata>(Metadata::class.java, emptySet(),
        "metadata")

    override fun toString(): String = buildString(26) { append("GeneratedJsonAdapter(").append("Blog").append(')') }

    override fun fromJson(reader: JsonReader): Blog {
        var id: String? = null
        var title: String? = null
        var metadata: Metadata? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for id stops reading with unexpectedNull before any later keys are
                // seen.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = titleAdapter.fromJson(reader)
                2 -> metadata = metadataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("metadata", "metadata",
                    reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Blog(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title,
            metadata = metadata ?: throw Util.missingProperty("metadata", "metadata", reader)
        )
    }

    /**
     * A null Blog is rejected here; callers with nullable values need the nullSafe() wrapper named
     * in the message.
     */
    override fun toJson(writer: JsonWriter, value: Blog?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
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
