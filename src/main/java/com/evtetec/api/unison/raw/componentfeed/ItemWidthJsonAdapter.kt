/*
 * Reads and writes ItemWidth as a JSON object with "value" and "unit", using a boxed Float adapter
 * and a String adapter from Moshi. Parsing fills locals in whatever key order arrives and
 * constructs the object at the end. Writing always emits value before unit.
 */
package com.evtetec.api.unison.raw.componentfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class ItemWidthJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ItemWidth>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value", "unit")

    /**
     * The boxed Float allows null. The JSON number is narrowed to Float precision, so a long
     * decimal may not round-trip exactly.
     */
    private val floatAdapter: JsonAdapter<Float?> = moshi.adapter<Float?>(Float::class.javaObjectType,
        emptySet(), "value")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "unit")

    /**
     * Capacity 31 equals 21 characters of "GeneratedJsonAdapter(", 9 of "ItemWidth" and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter(").append("ItemWidth").append(')')
        }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ItemWidth {
        var value: Float? = null
        var unit: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> value = floatAdapter.fromJson(reader)
                1 -> unit = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return                 ItemWidth(
            value = value,
            unit = unit
                )

    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, `value`: ItemWidth?) {
        // Throws on a null ItemWidth; a null value or unit inside it is passed on to its adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        floatAdapter.toJson(writer, value.value)
        writer.name("unit")
        stringAdapter.toJson(writer, value.unit)
        writer.endObject()
    }
}
