/*
 * Converts between JSON objects and InlineAmbient with Moshi, mapping the keys content,
 * mediaRatio, actions and image to per-field adapters created from the Moshi instance. Only
 * mediaRatio is required: fromJson throws if it is null or missing, while the other three fields
 * simply stay null when absent. Because no field relies on a default, the plain constructor is
 * always enough. toJson writes all four keys in a fixed order and rejects a null value.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.Image
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InlineAmbientJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InlineAmbient>() {
    /**
     * The indices 0 to 3 that selectName returns follow this order and select the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content", "mediaRatio", "actions", "image")

    private val contentAdapter: JsonAdapter<ContentReference?> = moshi.adapter(ContentReference::class.java, emptySet(), "content")

    private val mediaRatioAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "mediaRatio")

    private val actionsAdapter: JsonAdapter<Actions?> = moshi.adapter(Actions::class.java, emptySet(), "actions")

    private val imageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java, emptySet(), "image")

    override fun fromJson(reader: JsonReader): InlineAmbient {
        var content: ContentReference? = null
        var mediaRatio: String? = null
        var actions: Actions? = null
        var image: Image? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields do not fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    content = this.contentAdapter.fromJson(reader)
                }
                1 -> {
                    mediaRatio = this.mediaRatioAdapter.fromJson(reader)
                    // Catches an explicit JSON null. An absent key never reaches this branch and
                    // is caught by the check after endObject.
                    if (mediaRatio == null) {
                        throw Util.unexpectedNull("mediaRatio", "mediaRatio", reader)
                    }
                }
                2 -> {
                    actions = this.actionsAdapter.fromJson(reader)
                }
                3 -> {
                    image = this.imageAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()

        // Needed because the loop cannot notice a key that never appears. After this check
        // mediaRatio is known to be non-null, which allows the constructor call.
        if (mediaRatio == null) {
            throw Util.missingProperty("mediaRatio", "mediaRatio", reader)
        }

        return InlineAmbient(content, mediaRatio, actions, image)
    }

    override fun toJson(writer: JsonWriter, value_: InlineAmbient?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("content")
            this.contentAdapter.toJson(writer, value_.content)
            writer.name("mediaRatio")
            this.mediaRatioAdapter.toJson(writer, value_.mediaRatio)
            writer.name("actions")
            this.actionsAdapter.toJson(writer, value_.actions)
            writer.name("image")
            this.imageAdapter.toJson(writer, value_.image)
            writer.endObject()
        }
    }

    override fun toString(): String {
        val sb = StringBuilder(35).append("GeneratedJsonAdapter(").append("InlineAmbient").append(')')
        return sb.toString()
    }
}
