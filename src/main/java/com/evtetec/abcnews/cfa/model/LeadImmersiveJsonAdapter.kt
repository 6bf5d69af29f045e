/*
 * Converts LeadImmersive objects to and from JSON objects with five keys, using one child adapter
 * per key. Only "mediaRatio" is required; the other four are read as nullable values and stay null
 * when they are absent or null in the input. fromJson fills local variables while scanning and
 * checks the required value once the object is closed.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.Content
import com.evtetec.api.unison.raw.Image
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class LeadImmersiveJsonAdapter(moshi: Moshi) : JsonAdapter<LeadImmersive>() {
    private val options: JsonReader.Options = JsonReader.Options.of("mediaOverlay", "content",
        "mediaRatio", "actions", "image")
    private val mediaOverlayAdapter: JsonAdapter<MediaOverlay?> =
        moshi.adapter(MediaOverlay::class.java, emptySet(), "mediaOverlay")
    private val contentAdapter: JsonAdapter<Content?> =
        moshi.adapter(Content::class.java, emptySet(), "content")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "mediaRatio")
    private val actionsAdapter: JsonAdapter<Actions?> =
        moshi.adapter(Actions::class.java, emptySet(), "actions")
    private val imageAdapter: JsonAdapter<Image?> =
        moshi.adapter(Image::class.java, emptySet(), "image")

    override fun fromJson(reader: JsonReader): LeadImmersive {
        var mediaOverlay: MediaOverlay? = null
        var content: Content? = null
        var mediaRatio: String? = null
        var actions: Actions? = null
        var image: Image? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys are matched by their index in options; if a key occurs twice, the later value
            // overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> mediaOverlay = mediaOverlayAdapter.fromJson(reader)
                1 -> content = contentAdapter.fromJson(reader)
                // An explicit null for "mediaRatio" fails here with unexpectedNull, while an
                // absent key is caught later as missingProperty.
                2 -> mediaRatio = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mediaRatio",
                    "mediaRatio", reader)
                3 -> actions = actionsAdapter.fromJson(reader)
                4 -> image = imageAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return LeadImmersive(
            mediaOverlay = mediaOverlay,
            content = content,
            mediaRatio = mediaRatio ?: throw Util.missingProperty("mediaRatio", "mediaRatio", reader),
            actions = actions,
            image = image
        )
    }

    /**
     * Throws for a null LeadImmersive rather than writing JSON null; otherwise it writes all five
     * keys in the same order as options and passes null fields straight to their adapters.
     */
    override fun toJson(writer: JsonWriter, value: LeadImmersive?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mediaOverlay")
        mediaOverlayAdapter.toJson(writer, value.mediaOverlay)
        writer.name("content")
        contentAdapter.toJson(writer, value.content)
        writer.name("mediaRatio")
        stringAdapter.toJson(writer, value.mediaRatio)
        writer.name("actions")
        actionsAdapter.toJson(writer, value.actions)
        writer.name("image")
        imageAdapter.toJson(writer, value.image)
        writer.endObject()
    }

    /**
     * Capacity 35 equals the output length: 21 characters of prefix, 13 of class name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("LeadImmersive").append(')')
    }
}
