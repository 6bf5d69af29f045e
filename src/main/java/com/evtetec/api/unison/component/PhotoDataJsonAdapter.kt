/*
 * Converts PhotoData to and from a JSON object with the keys id, content and mediaRatio. fromJson
 * reads the keys in any order and then calls the constructor directly, with no mask, since every
 * field is passed explicitly. id may be absent or null, while content and mediaRatio must be
 * present and non-null. toJson writes the three keys in a fixed order.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.Content
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PhotoDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PhotoData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "content", "mediaRatio")

    /**
     * Two String adapters are kept, one for the nullable id and one for the non-null mediaRatio,
     * both from the same Moshi lookup of String.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val nonNullStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "mediaRatio")

    private val contentAdapter: JsonAdapter<Content?> = moshi.adapter(Content::class.java,
        emptySet(), "content")

    override fun fromJson(reader: JsonReader): PhotoData {
        var id: String? = null
        // Despite its name, this holds the value of the content key.
        var image: Content? = null
        var mediaRatio: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    // An explicit null fails here, while a missing key fails after the loop with
                    // missingProperty, so the error tells the two cases apart.
                    image = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "content", "content", reader)
                }
                2 -> {
                    mediaRatio = nonNullStringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("mediaRatio", "mediaRatio", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object with only content and mediaRatio gives id null, while dropping
        // mediaRatio throws missingProperty.
        return PhotoData(
            id = id,
            content = image ?: throw Util.missingProperty("content", "content", reader),
            mediaRatio = mediaRatio ?: throw Util.missingProperty("mediaRatio", "mediaRatio", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PhotoData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }

        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("content")
        contentAdapter.toJson(writer, value_.content)
        writer.name("mediaRatio")
        nonNullStringAdapter.toJson(writer, value_.mediaRatio)
        writer.endObject()
    }

    /**
     * 31 is 21 characters for the prefix, 9 for PhotoData and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("PhotoData").append(')')
    }
}
