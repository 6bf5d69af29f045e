/*
 * Maps Rectangle to a JSON object with size and topLeft keys, handing each nested object to the
 * Size and TopLeft adapters from Moshi. Both properties are required: a JSON null throws inside
 * the loop, and an absent key throws after endObject. Unknown keys are skipped, and a repeated key
 * keeps its last value.
 */
package com.evtetec.api.unison.raw.issue

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RectangleJsonAdapter(moshi: Moshi) : JsonAdapter<Rectangle>() {

    /**
     * Position 0 is size and position 1 is topLeft, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("size", "topLeft")

    private val sizeAdapter: JsonAdapter<Size> = moshi.adapter(Size::class.java, emptySet(), "size")

    private val topLeftAdapter: JsonAdapter<TopLeft> = moshi.adapter(TopLeft::class.java,
        emptySet(), "topLeft")

    override fun fromJson(reader: JsonReader): Rectangle? {
        var size: Size? = null
        var topLeft: TopLeft? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> size = sizeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size",
                    reader)
                1 -> {
                    topLeft = topLeftAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topLeft",
                        "topLeft", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // size is checked first, so {} reports size as missing even though topLeft is absent too.
        return Rectangle(size ?: throw Util.missingProperty("size",
            "size", reader), topLeft ?: throw Util.missingProperty("topLeft", "topLeft", reader))
    }

    override fun toJson(writer: JsonWriter, value_: Rectangle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in the same order as options, size then topLeft.
        writer.name("size")
        sizeAdapter.toJson(writer, value_.size)
        writer.name("topLeft")
        topLeftAdapter.toJson(writer, value_.topLeft)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Rectangle)"
    }
}
