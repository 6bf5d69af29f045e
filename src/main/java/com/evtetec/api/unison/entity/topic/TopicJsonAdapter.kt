/*
 * Converts Topic to and from a JSON object with keys "id", "title", "metadata" and "thumbnail".
 * The fromJson method collects each recognised value into a local variable while skipping unknown
 * keys. It then builds the Topic, enforcing presence of the three required fields. The thumbnail
 * may be absent or null without error. The toJson method writes all four names in fixed order
 * through a shared string adapter plus adapters for the metadata and thumbnail types.
 */
package com.evtetec.api.unison.entity.topic

import com.evtetec.api.unison.raw.Metadata
import com.evtetec.api.unison.raw.Thumbnail
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TopicJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Topic>() {
    /**
     * The order here fixes the indices used by the when in fromJson: 0 id, 1 title, 2 metadata, 3
     * thumbnail.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "metadata",
        "thumbnail")

    /**
     * This adapter is shared by id and title.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "id")

    /**
     * The Metadata and Thumbnail adapters are resolved once from Moshi and reused for every call.
     */
    private val metadataAdapter: JsonAdapter<Metadata> = moshi.adapter<Metadata>(Metadata::class.java,
        emptySet(), "metadata")

    private val thumbnailAdapter: JsonAdapter<Thumbnail> = moshi.adapter<Thumbnail>(Thumbnail::class.java,
        emptySet(), "thumbnail")

    override fun fromJson(reader: JsonReader): Topic {
        var id: String? = null
        var title: String? = null
        var metadata: Metadata? = null
        var thumbnail: Thumbnail? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                    reader)
                2 -> metadata = metadataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("metadata",
                    "metadata", reader)
                // Unlike the other branches, no null check is made here, so an explicit JSON null
                // leaves thumbnail null just as a missing key does.
                3 -> thumbnail = thumbnailAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked in argument order, so for an object lacking both title and
        // metadata, the title error is the one thrown. The thumbnail is passed through unchecked.
        return Topic(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            metadata = metadata ?: throw Util.missingProperty("metadata", "metadata", reader),
            thumbnail = thumbnail
        )
    }

    override fun toJson(writer: JsonWriter, value: Topic?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("metadata")
        metadataAdapter.toJson(writer, value.metadata)
        // The name is emitted even when thumbnail is null. What then appears in the output depends
        // on thumbnailAdapter and the writer's null handling.
        writer.name("thumbnail")
        thumbnailAdapter.toJson(writer, value.thumbnail)
        writer.endObject()
    }

    /**
     * The capacity is 21 + 5 + 1 = 27, the exact length of the built text.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Topic").append(')')
    }
}
