/*
 * Converts Image to and from a JSON object with the keys placeholder and url. fromJson reads names
 * in any order into nullable locals and builds the Image only after the object closes. toJson
 * writes both keys in a fixed order. The options table and the when branches share one key order,
 * so they must change together.
 */
package com.evtetec.api.product.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ImageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Image>() {
    /**
     * Index 0 is placeholder and index 1 is url; selectName returns these indexes, and -1 for any
     * other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("placeholder", "url")

    private val placeholderAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "placeholder")

    private val urlAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): Image {
        var placeholder: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> placeholder = placeholderAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("placeholder", "placeholder", reader)
                // No null check here, so a url that is absent or null leaves the field null
                // without error.
                1 -> url = urlAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A placeholder key that never appeared fails here with missingProperty, whereas an
        // explicit null fails earlier, at the read.
        return Image(
            placeholder = placeholder ?: throw Util.missingProperty("placeholder", "placeholder",
                    reader),
            url = url
        )
    }

    override fun toJson(writer: JsonWriter, value_: Image?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("placeholder")
        placeholderAdapter.toJson(writer, value_.placeholder)
        writer.name("url")
        urlAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    public override fun toString(): String = buildString(27) {
            append("GeneratedJsonAdapter(").append("Image").append(')') }
}
