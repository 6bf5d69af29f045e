package com.evtetec.entitlement.dtci

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DtciTokenPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<DtciTokenPayload>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sub", "exp", "iat", "iss", "aud", "entitlements", "origin", "trust_level")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "subscriptionId")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "expires")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "issuedAt")
    private val entitlementsAdapter: JsonAdapter<List<DtciEntitlement>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DtciEntitlement::class.java), emptySet(), "entitlements")

    override fun fromJson(reader: JsonReader): DtciTokenPayload {
        reader.c()
        var subscriptionId: String? = null
        var expires: Long? = null
        var issuedAt: Int? = null
        var issuer: String? = null
        var audience: String? = null
        var entitlements: List<DtciEntitlement>? = null
        var origin: String? = null
        var trustLevel: Int? = null
        while (reader.k()) {
            when (reader.b0(options)) {
                -1 -> {
                    reader.v0()
                    reader.w0()
                }
                0 -> subscriptionId = stringAdapter.fromJson(reader) ?: throw Util.x("subscriptionId", "sub", reader)
                1 -> expires = longAdapter.fromJson(reader) ?: throw Util.x("expires", "exp", reader)
                2 -> issuedAt = intAdapter.fromJson(reader) ?: throw Util.x("issuedAt", "iat", reader)
                3 -> issuer = stringAdapter.fromJson(reader) ?: throw Util.x("issuer", "iss", reader)
                4 -> audience = stringAdapter.fromJson(reader) ?: throw Util.x("audience", "aud", reader)
                5 -> entitlements = entitlementsAdapter.fromJson(reader) ?: throw Util.x("entitlements", "entitlements", reader)
                6 -> origin = stringAdapter.fromJson(reader) ?: throw Util.x("origin", "origin", reader)
                7 -> trustLevel = intAdapter.fromJson(reader) ?: throw Util.x("trustLevel", "trust_level", reader)
            }
        }
        reader.e()
        return DtciTokenPayload(
            subscriptionId = subscriptionId ?: throw Util.o("subscriptionId", "sub", reader),
            expires = expires ?: throw Util.o("expires", "exp", reader),
            issuedAt = issuedAt ?: throw Util.o("issuedAt", "iat", reader),
            issuer = issuer ?: throw Util.o("issuer", "iss", reader),
            audience = audience ?: throw Util.o("audience", "aud", reader),
            entitlements = entitlements ?: throw Util.o("entitlements", "entitlements", reader),
            origin = origin ?: throw Util.o("origin", "origin", reader),
            trustLevel = trustLevel ?: throw Util.o("trustLevel", "trust_level", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DtciTokenPayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.d()
        writer.G("sub")
        stringAdapter.toJson(writer, value_.subscriptionId)
        writer.G("exp")
        longAdapter.toJson(writer, value_.expires)
        writer.G("iat")
        intAdapter.toJson(writer, value_.issuedAt)
        writer.G("iss")
        stringAdapter.toJson(writer, value_.issuer)
        writer.G("aud")
        stringAdapter.toJson(writer, value_.audience)
        writer.G("entitlements")
        entitlementsAdapter.toJson(writer, value_.entitlements)
        writer.G("origin")
        stringAdapter.toJson(writer, value_.origin)
        writer.G("trust_level")
        intAdapter.toJson(writer, value_.trustLevel)
        writer.l()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("DtciTokenPayload").append(')')
    }
}
