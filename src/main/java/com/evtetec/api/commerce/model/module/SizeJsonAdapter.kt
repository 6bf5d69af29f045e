/*
 * Reads a JSON object into a Size by taking only the height key and skipping all others, then
 * writes a Size back as a one-key object.
 */
package com.evtetec.api.commerce.model.module

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SizeJsonAdapter(moshi: Moshi) : JsonAdapter<Size>() {
    private val options: JsonReader.Options = JsonReader.Options.of("height")
    private val heightAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "height")

    override fun toString(): String {
        // 26 is the exact result length: 21 prefix characters, 4 for the name and 1 for the
        // parenthesis.
        return buildString(26) {
            append("GeneratedJsonAdapter(")
            append("Size")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): Size {
        var height: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A present but null height fails here; an absent height fails below when the
                    // Size is built, so every returned Size had a height in the JSON.
                    height = heightAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height", reader)
                }
            }
        }
        reader.endObject()
        return Size(
                height = height ?: throw Util.missingProperty("height", "height", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Size?) {
        // A null Size is refused rather than written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("height")
        heightAdapter.toJson(writer, value.height)
        writer.endObject()
    }
}
