/*
 * Converts a Video to and from a JSON object by hand. fromJson matches each key against the
 * options table, keeps the values in locals, and builds the Video only once the object closes.
 * toJson writes all eleven keys in a fixed order. Adapters for the nested types are looked up from
 * the Moshi instance once, when this adapter is built.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A [JsonAdapter] for [Video] with [Moshi].
 */
internal class VideoJsonAdapter(moshi: Moshi) : JsonAdapter<Video>() {
    /**
     * A name's index in this list is its branch number in fromJson, from "id" at 0 to
     * "aspectRatio" at 10, so inserting or reordering a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id",
            "playbackId",
            "title",
            "subtitle",
            "duration",
            "caption",
            "metadata",
            "thumbnail",
            "streamType",
            "logo", "aspectRatio")

    /**
     * Used for the two required keys; the caller turns a JSON null from it into an error instead
     * of storing it.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Shared by all optional string keys; a JSON null here is kept as a null field.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    private val metadataAdapter: JsonAdapter<Metadata?> = moshi.adapter(Metadata::class.java, emptySet(), "metadata")

    private val thumbnailAdapter: JsonAdapter<Thumbnail?> = moshi.adapter(Thumbnail::class.java, emptySet(), "thumbnail")

    private val logoAdapter: JsonAdapter<Logo?> = moshi.adapter(Logo::class.java, emptySet(), "logo")

    override fun toString(): String = "GeneratedJsonAdapter(${"Video"})"

    override fun fromJson(reader: JsonReader): Video {
        var id: String? = null
        var playbackId: String? = null
        var title: String? = null
        var subtitle: String? = null
        var duration: String? = null
        var caption: String? = null
        var metadata: Metadata? = null
        var thumbnail: Thumbnail? = null
        var streamType: String? = null
        var logo: Logo? = null
        var aspectRatio: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, because each branch simply
                // reassigns its local.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> playbackId = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playbackId", "playbackId", reader)
                2 -> title = stringAdapter.fromJson(reader)
                3 -> subtitle = stringAdapter.fromJson(reader)
                4 -> duration = stringAdapter.fromJson(reader)
                5 -> caption = stringAdapter.fromJson(reader)
                6 -> metadata = metadataAdapter.fromJson(reader)
                7 -> thumbnail = thumbnailAdapter.fromJson(reader)
                8 -> streamType = stringAdapter.fromJson(reader)
                9 -> logo = logoAdapter.fromJson(reader)
                10 -> aspectRatio = stringAdapter.fromJson(reader)
                -1 -> {
                    // Keys missing from options are dropped together with their values, so extra
                    // fields from the server do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys are checked only after the whole object is read, so
        // {"id":"a","playbackId":"b","extra":1} gives a Video with id "a", playbackId "b" and
        // every other field null, while leaving out playbackId throws.
        return Video(id ?: throw Util.missingProperty("id", "id", reader),
            playbackId ?: throw Util.missingProperty("playbackId", "playbackId", reader),
            title,
            subtitle,
            duration,
            caption,
            metadata,
            thumbnail,
            streamType,
            logo,
            aspectRatio)
    }

    override fun toJson(writer: JsonWriter, value_: Video?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null optional fields are still named here; whether they reach the output depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("playbackId")
        idAdapter.toJson(writer, value_.playbackId)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.name("duration")
        stringAdapter.toJson(writer, value_.duration)
        writer.name("caption")
        stringAdapter.toJson(writer, value_.caption)
        writer.name("metadata")
        metadataAdapter.toJson(writer, value_.metadata)
        writer.name("thumbnail")
        thumbnailAdapter.toJson(writer, value_.thumbnail)
        writer.name("streamType")
        stringAdapter.toJson(writer, value_.streamType)
        writer.name("logo")
        logoAdapter.toJson(writer, value_.logo)
        writer.name("aspectRatio")
        stringAdapter.toJson(writer, value_.aspectRatio)
        writer.endObject()
    }
}
