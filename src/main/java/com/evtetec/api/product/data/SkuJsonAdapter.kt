/*
 * Converts Sku to and from a JSON object with the required keys value and upgrades. fromJson reads
 * names in any order, sends index 0 to the String adapter and index 1 to a List<String> adapter,
 * and skips unknown keys. It builds the Sku only after endObject, and both keys must have been
 * seen by then. toJson writes value, then upgrades.
 */
package com.evtetec.api.product.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class SkuJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Sku>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value", "upgrades")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "value")

    /**
     * The parameterized List<String> type makes each element of the upgrades array read as a
     * String.
     */
    private val upgradesAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "upgrades")

    override fun fromJson(reader: JsonReader): Sku {
        var value: String? = null
        var upgrades: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> value = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("value__", "value", reader)
                // An explicit null upgrades array throws here; an empty array is kept as an empty
                // list, which Product counts as a SKU without upgrades.
                1 -> upgrades = upgradesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("upgrades", "upgrades", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Because the object is closed first, a missing key is reported only after the whole
        // object has been consumed.
        reader.endObject()
        return Sku(
            value = value ?: throw Util.missingProperty("value__", "value", reader),
            upgrades = upgrades ?: throw Util.missingProperty("upgrades", "upgrades", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Sku?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.name("upgrades")
        upgradesAdapter.toJson(writer, value_.upgrades)
        writer.endObject()
    }

    public override fun toString(): String = buildString(25) {
            append("GeneratedJsonAdapter(").append("Sku").append(')') }
}
