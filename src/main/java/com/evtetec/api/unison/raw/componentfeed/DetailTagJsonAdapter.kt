/*
 * Reads and writes DetailTag as a flat JSON object of six keys. Five keys share one String
 * adapter, and quantity uses a boxed Int adapter; both are obtained from Moshi once, at
 * construction. fromJson collects the values into locals and builds the object after the closing
 * brace. toJson emits all six keys in a fixed order.
 */
package com.evtetec.api.unison.raw.componentfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class DetailTagJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DetailTag>() {
    /**
     * The order here fixes the selectName indexes 0 to 5 used below, so reordering one without the
     * other swaps fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("format", "quantity",
            "title", "type", "color", "dateFormat")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "format")

    /**
     * The boxed Int type lets the adapter yield null. A number such as 3.5 fails instead of being
     * rounded.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "quantity")

    /**
     * Capacity 31 matches the output length: 21 characters of "GeneratedJsonAdapter(", 9 of
     * "DetailTag" and the closing parenthesis.
     */
    override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter(").append("DetailTag").append(')')
        }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): DetailTag {
        var format: String? = null
        var quantity: Int? = null
        var title: String? = null
        var type: String? = null
        var color: String? = null
        var dateFormat: String? = null
        reader.beginObject()
        // Keys may arrive in any order. Unknown ones are skipped, and missing ones stay null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> format = stringAdapter.fromJson(reader)
                1 -> quantity = integerAdapter.fromJson(reader)
                2 -> title = stringAdapter.fromJson(reader)
                3 -> type = stringAdapter.fromJson(reader)
                4 -> color = stringAdapter.fromJson(reader)
                5 -> dateFormat = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return                 DetailTag(
            format = format,
            quantity = quantity,
            title = title,
            type = type,
            color = color,
            dateFormat = dateFormat
                )

    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, `value`: DetailTag?) {
        // Only a null DetailTag throws; nullable fields inside it are passed on to their adapters.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("format")
        stringAdapter.toJson(writer, value.format)
        writer.name("quantity")
        integerAdapter.toJson(writer, value.quantity)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("color")
        stringAdapter.toJson(writer, value.color)
        writer.name("dateFormat")
        stringAdapter.toJson(writer, value.dateFormat)
        writer.endObject()
    }
}
