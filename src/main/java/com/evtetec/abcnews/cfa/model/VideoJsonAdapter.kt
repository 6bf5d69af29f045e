/*
 * Reads and writes Video JSON with Moshi through child adapters resolved once per adapter
 * instance. fromJson matches keys by index against options, requires id, content and mediaRatio to
 * be present and non-null, and passes the four nullable fields through as found, so an absent key
 * and an explicit null both yield null. Because no Video parameter has a default, it always calls
 * the primary constructor, with none of the mask and reflection the component adapters use. toJson
 * writes all seven keys in declaration order.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.Container
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VideoJsonAdapter(moshi: Moshi) : JsonAdapter<Video>() {
    /**
     * Indices here must match the when branches in fromJson; "mediaRatio" at index 2 is the JSON
     * name for mediaAspectRatio.
     */
    private val options = JsonReader.Options.of("id", "content", "mediaRatio" , "container", "actions", "overrideTitle", "playlist")
    /**
     * Shared by id and mediaRatio, both non-null strings, while overrideTitle uses its own
     * nullable adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val contentReferenceAdapter: JsonAdapter<ContentReference> = moshi.adapter(ContentReference::class.java, emptySet(), "content")
    private val containerAdapter: JsonAdapter<Container?> = moshi.adapter(Container::class.java, emptySet(), "container")
    private val actionsAdapter: JsonAdapter<Actions?> = moshi.adapter(Actions::class.java, emptySet(), "actions")
    private val overrideTitleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "overrideTitle")
    private val playlistAdapter: JsonAdapter<List<ContentReference>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            ContentReference::class.java
        ), emptySet(), "playlist"
    )

    override fun fromJson(reader: JsonReader): Video {
        reader.beginObject()
        var id: String? = null
        var content: ContentReference? = null
        var mediaAspectRatio: String? = null
        var container: Container? = null
        var actions: Actions? = null
        var overrideTitle: String? = null
        var playlist: List<ContentReference>? = null

        while (reader.hasNext()) {
            // A repeated key is read again, and its later value replaces the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    content = contentReferenceAdapter.fromJson(reader)
                    if (content == null) {
                        throw Util.unexpectedNull("content",  "content", reader)
                    }
                }
                2 -> {
                    mediaAspectRatio = stringAdapter.fromJson(reader)
                    if (mediaAspectRatio == null) {
                        // Errors name both the Kotlin property and the JSON key, which differ in
                        // this adapter only for this field.
                        throw Util.unexpectedNull("mediaAspectRatio", "mediaRatio", reader);
                    }
                }
                3 -> {
                    container = containerAdapter.fromJson(reader)
                    // No null check here, as this might be unset
                }

                4 -> {
                    actions = actionsAdapter.fromJson(reader)
                }

                5 -> {
                   overrideTitle = overrideTitleAdapter.fromJson(reader);
                }

                6 -> {
                    playlist = playlistAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Calling skipName then skipValue discards an unknown key together with its
                    // whole value, nested objects included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Missing required keys surface here, after the whole object has been consumed.
        return Video(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            content = content ?: throw Util.missingProperty("content", "content", reader),
            mediaAspectRatio = mediaAspectRatio ?: throw Util.missingProperty("mediaAspectRatio","mediaRatio", reader),
            container = container,
            actions = actions,
            overrideTitle = overrideTitle,
            playlist = playlist
        )
    }

    override fun toJson(writer: JsonWriter, value_: Video?) {
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("content")
        contentReferenceAdapter.toJson(writer, value_.content)
        // Written under the JSON name so the output reads back through the same options.
        writer.name("mediaRatio")
        stringAdapter.toJson(writer, value_.mediaAspectRatio)
        writer.name("container")
        containerAdapter.toJson(writer, value_.container);
        writer.name("actions")
        actionsAdapter.toJson(writer, value_.actions);
        writer.name("overrideTitle")
        overrideTitleAdapter.toJson(writer, value_.overrideTitle)
        writer.name("playlist")
        // Whether null nullable fields appear in the output depends on the writer's serializeNulls
        // setting.
        playlistAdapter.toJson(writer, value_.playlist);
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "Video" + ')'
    }
}
