/*
 * Converts ImageGroup to and from a JSON object whose only recognized key, "logo", is handed to a
 * Thumbnail adapter from Moshi. Any other key is skipped while reading, and writing always emits
 * "logo".
 */
package com.evtetec.api.unison.raw.componentfeed

import com.evtetec.api.unison.raw.Thumbnail
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class ImageGroupJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ImageGroup>() {
    private val options: JsonReader.Options = JsonReader.Options.of("logo")

    private val thumbnailAdapter: JsonAdapter<Thumbnail?> = moshi.adapter<Thumbnail?>(Thumbnail::class.java,
        emptySet(), "logo")

    /**
     * Capacity 32 equals 21 characters of "GeneratedJsonAdapter(", 10 of "ImageGroup" and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(32) {
            append("GeneratedJsonAdapter(").append("ImageGroup").append(')')
        }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ImageGroup {
        var logo: Thumbnail? = null
        // Input that is not a JSON object makes beginObject throw before any key is read.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> logo = thumbnailAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return                 ImageGroup(
            logo = logo
                )

    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, `value`: ImageGroup?) {
        // Only the ImageGroup itself must be non-null; a null logo goes on to the Thumbnail
        // adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("logo")
        thumbnailAdapter.toJson(writer, value.logo)
        writer.endObject()
    }
}
