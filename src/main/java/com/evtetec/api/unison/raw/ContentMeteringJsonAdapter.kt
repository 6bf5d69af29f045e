/*
 * Converts JSON objects to and from ContentMetering for Moshi, requiring both "remaining" and
 * "isMetered". Values are gathered into nullable locals during one pass over the object, so an
 * absent key can be told apart from 0 or false, and the object is built only after the whole
 * object has been read.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST")
class ContentMeteringJsonAdapter(moshi: Moshi) : JsonAdapter<ContentMetering>() {
    private val options: JsonReader.Options = JsonReader.Options.of("remaining", "isMetered")

    /**
     * Adapters for the primitive types, matching the non-null Int and Boolean properties.
     */
    private val remainingAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "remaining")

    private val isMeteredAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
            "isMetered")

    override fun fromJson(reader: JsonReader): ContentMetering {
        var remaining: Int? = null
        var isMetered: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for either field is rejected at once with an error naming that
                // field.
                0 -> remaining = remainingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remaining",
                        "remaining", reader)
                1 -> isMetered = isMeteredAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMetered",
                        "isMetered", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"isMetered":false} remaining is still null here, so a missing-property error is
        // thrown rather than using 0.
        return ContentMetering(
                remaining = remaining ?: throw Util.missingProperty("remaining", "remaining", reader),
                isMetered = isMetered ?: throw Util.missingProperty("isMetered", "isMetered", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ContentMetering?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written, since neither property can be null.
        writer.beginObject()
        writer.name("remaining")
        remainingAdapter.toJson(writer, value_.remaining)
        writer.name("isMetered")
        isMeteredAdapter.toJson(writer, value_.isMetered)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ContentMetering").append(')')
    }
}
