/*
 * Reads and writes MediaOverlay objects as JSON with four optional string keys, all handled by one
 * shared String adapter. Because every field is nullable, fromJson never reports a missing or null
 * key, and an empty object {} yields a MediaOverlay whose four fields are null. Unknown keys are
 * skipped, and toJson writes the four keys in the order listed in options.
 */
package com.evtetec.abcnews.cfa.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class MediaOverlayJsonAdapter(moshi: Moshi) : JsonAdapter<MediaOverlay>() {
    private val options: JsonReader.Options = JsonReader.Options.of("position", "textAlignment",
        "title", "subtitle")
    /**
     * One adapter serves all four keys, since each key holds a nullable String with no qualifiers.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "position")

    override fun fromJson(reader: JsonReader): MediaOverlay {
        var position: String? = null
        var textAlignment: String? = null
        var title: String? = null
        var subtitle: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The index returned by selectName follows the order in options, so reordering that
            // list requires reordering these branches.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> position = stringAdapter.fromJson(reader)
                1 -> textAlignment = stringAdapter.fromJson(reader)
                2 -> title = stringAdapter.fromJson(reader)
                3 -> subtitle = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return MediaOverlay(
            position = position,
            textAlignment = textAlignment,
            title = title,
            subtitle = subtitle
        )
    }

    override fun toJson(writer: JsonWriter, value: MediaOverlay?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("position")
        stringAdapter.toJson(writer, value.position)
        writer.name("textAlignment")
        stringAdapter.toJson(writer, value.textAlignment)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("MediaOverlay").append(')')
    }
}
