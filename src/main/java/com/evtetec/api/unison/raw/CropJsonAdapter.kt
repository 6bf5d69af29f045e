/*
 * Converts JSON objects to and from Crop for Moshi. All three keys, "name", "url" and "size", are
 * optional and read in one pass with other keys skipped, so an empty object gives a Crop whose
 * fields are all null. The nested size object is handled by the adapter Moshi returns for Size.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("UNCHECKED_CAST")
class CropJsonAdapter(moshi: Moshi) : JsonAdapter<Crop>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "url", "size")

    /**
     * Handles both name and url, the two String properties.
     */
    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Reads and writes the size field as a whole nested object.
     */
    private val sizeAdapter: JsonAdapter<Size> = moshi.adapter(Size::class.java, emptySet(), "size")

    override fun fromJson(reader: JsonReader): Crop {
        var name: String? = null
        var url: String? = null
        var size: Size? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = nameAdapter.fromJson(reader)
                // url shares the name adapter, so a null url is kept as null.
                1 -> url = nameAdapter.fromJson(reader)
                2 -> size = sizeAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No field is required, so construction can't fail on missing keys.
        return Crop(
                name = name,
                url = url,
                size = size
        )
    }

    override fun toJson(writer: JsonWriter, value_: Crop?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three keys are always written in option order, null values included.
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("url")
        nameAdapter.toJson(writer, value_.url)
        writer.name("size")
        sizeAdapter.toJson(writer, value_.size)
        writer.endObject()
    }

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Crop").append(')')
    }
}
