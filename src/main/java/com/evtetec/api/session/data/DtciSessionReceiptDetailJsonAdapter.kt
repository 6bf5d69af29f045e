/*
 * Maps DtciSessionReceiptDetail to and from a JSON object with three required fields: order,
 * signature and type. Parsing gathers each value into a nullable local, drops unknown keys with
 * their values, and builds the object after endObject. It throws for any null or absent field.
 * Writing emits the three fields in declaration order.
 */
package com.evtetec.api.session.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DtciSessionReceiptDetailJsonAdapter(moshi: Moshi) : JsonAdapter<DtciSessionReceiptDetail>() {
    /**
     * Indices 0, 1 and 2 map to order, signature and type in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("order", "signature",
            "type")

    /**
     * One String adapter serves both order and signature.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "order")

    private val typeAdapter: JsonAdapter<PurchaseType> = moshi.adapter(PurchaseType::class.java,
        emptySet(), "type")

    override fun fromJson(reader: JsonReader): DtciSessionReceiptDetail {
        var order: String? = null
        var signature: String? = null
        var type: PurchaseType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> order = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("order",
                        "order", reader)
                // Duplicate keys keep the last value read.
                1 -> signature = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("signature",
                        "signature", reader)
                2 -> type = typeAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("type",
                        "type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields are checked in order, so a body missing both signature and type reports
        // signature.
        return DtciSessionReceiptDetail(
                order = order ?: throw Util.missingProperty("order", "order", reader),
                signature = signature ?: throw Util.missingProperty("signature", "signature",
                        reader),
                type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DtciSessionReceiptDetail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("order")
        stringAdapter.toJson(writer, value_.order)
        writer.name("signature")
        stringAdapter.toJson(writer, value_.signature)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    /**
     * Capacity 46 equals 21 + 24 + 1 characters.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("DtciSessionReceiptDetail").append(')')
    }
}
