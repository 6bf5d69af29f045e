package com.evtetec.entitlement.dtci

import com.evtetec.model.core.SortableDate
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DtciEntitlementJsonAdapter(moshi: Moshi) : JsonAdapter<DtciEntitlement>() {
    private val options: JsonReader.Options = JsonReader.Options.of("expires", "code", "issuer", "payment_state")
    private val expiresAdapter: JsonAdapter<SortableDate> = moshi.adapter(SortableDate::class.java, emptySet(), "expires")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "paymentState")

    override fun fromJson(reader: JsonReader): DtciEntitlement {
        reader.c()
        var expires: SortableDate? = null
        var code: String? = null
        var issuer: String? = null
        var paymentState: Int? = null
        while (reader.k()) {
            when (reader.b0(options)) {
                -1 -> {
                    reader.v0()
                    reader.w0()
                }
                0 -> expires = expiresAdapter.fromJson(reader) ?: throw Util.x("expires", "expires", reader)
                1 -> code = stringAdapter.fromJson(reader) ?: throw Util.x("code", "code", reader)
                2 -> issuer = stringAdapter.fromJson(reader) ?: throw Util.x("issuer", "issuer", reader)
                3 -> paymentState = intAdapter.fromJson(reader) ?: throw Util.x("paymentState", "payment_state", reader)
            }
        }
        reader.e()
        return DtciEntitlement(
            expires = expires ?: throw Util.o("expires", "expires", reader),
            code = code ?: throw Util.o("code", "code", reader),
            issuer = issuer ?: throw Util.o("issuer", "issuer", reader),
            paymentState = paymentState ?: throw Util.o("paymentState", "payment_state", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DtciEntitlement?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.d()
        writer.G("expires")
        expiresAdapter.toJson(writer, value_.expires)
        writer.G("code")
        stringAdapter.toJson(writer, value_.code)
        writer.G("issuer")
        stringAdapter.toJson(writer, value_.issuer)
        writer.G("payment_state")
        intAdapter.toJson(writer, value_.paymentState)
        writer.l()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("DtciEntitlement").append(')')
    }
}
