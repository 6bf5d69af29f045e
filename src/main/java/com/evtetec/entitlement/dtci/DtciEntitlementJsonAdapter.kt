/*
 * Moshi adapter that reads and writes one DtciEntitlement object. fromJson matches each key
 * against the options table and fills nullable locals, so keys may arrive in any order. It builds
 * the entitlement only after the object closes. toJson writes the four fields back under the same
 * JSON names, so its output reads back through fromJson.
 */
package com.evtetec.entitlement.dtci

import com.evtetec.model.core.SortableDate
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DtciEntitlementJsonAdapter(moshi: Moshi) : JsonAdapter<DtciEntitlement>() {
    /**
     * selectName returns the position in this list, and the when branches in fromJson depend on
     * it: expires 0, code 1, issuer 2, payment_state 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("expires", "code", "issuer", "payment_state")
    private val expiresAdapter: JsonAdapter<SortableDate> = moshi.adapter(SortableDate::class.java, emptySet(), "expires")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "paymentState")

    override fun fromJson(reader: JsonReader): DtciEntitlement {
        reader.beginObject()
        var expires: SortableDate? = null
        var code: String? = null
        var issuer: String? = null
        var paymentState: Int? = null
        // A repeated key is read again, and its later value replaces the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null is rejected here. An absent key is caught separately, when
                // the result is built.
                0 -> expires = expiresAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expires", "expires", reader)
                1 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                2 -> issuer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issuer", "issuer", reader)
                3 -> paymentState = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentState", "payment_state", reader)
            }
        }
        reader.endObject()
        // Every field is required. The first absent one throws a missing-property error that names
        // both the Kotlin and the JSON name.
        return DtciEntitlement(
            expires = expires ?: throw Util.missingProperty("expires", "expires", reader),
            code = code ?: throw Util.missingProperty("code", "code", reader),
            issuer = issuer ?: throw Util.missingProperty("issuer", "issuer", reader),
            paymentState = paymentState ?: throw Util.missingProperty("paymentState", "payment_state", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DtciEntitlement?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("expires")
        expiresAdapter.toJson(writer, value_.expires)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("issuer")
        stringAdapter.toJson(writer, value_.issuer)
        writer.name("payment_state")
        intAdapter.toJson(writer, value_.paymentState)
        writer.endObject()
    }

    /**
     * Capacity 37 is the exact output length: 21 for the prefix, 15 for the class name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("DtciEntitlement").append(')')
    }
}
